/*
 * Popup that keeps one downloaded item's details from setData and, when the user picks video or
 * audio, hands the same details back with isVideo taken from the pick. If setData was never
 * called, the listener gets false, 0 and nulls.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(已下载的音视频混合章节，选择用视频还是音频播放)
 */
public class ChoosePlayTypePop extends SimplePop {
    private OnChoosePlayClickListener listener;
    private boolean isCatalog;
    private int index;
    private String catalogName, downloadId, videoCode, imageUrl;

    public ChoosePlayTypePop(Context context) {
        super(context);
        // tag 1 为视频，0 为音频
        onOptions((video, text) -> {
            // Only tag 1 counts as video; any other tag is passed on as audio.
            if (listener != null) listener.onChoosePlayClick(isCatalog, video == 1, index, catalogName, downloadId, videoCode, imageUrl);
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_choose_play_type);
    }

    /** 记下被点的条目，选好方式后原样交回；isVideo 由用户的选择代替 */
    public void setData(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl) {
        // The isVideo argument is not stored, because the callback takes the value from the option
        // picked.
        this.isCatalog = isCatalog;
        this.index = index;
        this.catalogName = catalogName;
        this.downloadId = downloadId;
        this.videoCode = videoCode;
        this.imageUrl = imageUrl;
    }

    public void setOnChoosePlayClickListener(OnChoosePlayClickListener listener) {
        this.listener = listener;
    }

    public interface OnChoosePlayClickListener {
        void onChoosePlayClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl);
    }
}
