/*
 * Full-width popup that lists downloaded local resources in an expandable list and passes the
 * details of a selected item to a listener. The constructor builds a DownloadNewAdapter over the
 * given list, sets it on the RecyclerView and expands all groups. setDirData later swaps the data
 * and expands again. Item clicks from the adapter arrive through onDirDownloadedClick and leave
 * unchanged through OnDirItemClickLister. The delete, check and brother callbacks do nothing here.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.adapter.DownloadNewAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 本地资源 播放右界面
 */
public class AudioLocalPlayDirPop extends BasePopupWindow implements View.OnClickListener, DownloadNewAdapter.OnDownloadedClickListener {

    private OnDirItemClickLister listener;
    private List<MultiItemEntity> dirDatas;
    private final DownloadNewAdapter downloadNewAdapter;

    public AudioLocalPlayDirPop(Context context, ArrayList<MultiItemEntity> downloadList) {
        // Width fills the parent, while height follows the content.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAutoLocatePopup(true);
        // dirDatas has not been assigned before this point, so this branch creates an empty list.
        if (dirDatas == null) dirDatas = new ArrayList<>();
        else dirDatas.clear();

        RecyclerView dirListView = (RecyclerView) findViewById(R.id.popup_audio_local_dir_recyclerView);
        TextView closeLocalAudioPopIv = (TextView) findViewById(R.id.close_local_audio_pop);
        View closeView = closeLocalAudioPopIv;
        closeView.setOnClickListener(this);
        // The adapter receives the caller's list directly and reports item clicks back to this
        // popup.
        downloadNewAdapter = new DownloadNewAdapter(downloadList);
        downloadNewAdapter.setOnDownloadedClickListener(this);
        dirListView.setAdapter(downloadNewAdapter);
        dirListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // expandAll runs after the adapter is attached, so every group starts opened.
        downloadNewAdapter.expandAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_local_audio_pop:
                dismiss();
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Uses a translate animation instead of the scale animation that the other popups use.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_audio_loacl_play_dir);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onDirDownloadedClick(boolean isCatalog, boolean isAuth, int position, String catalogName, String parentName, String resourcePath, String coverImg, boolean isLast) {
        // The listener must be set before an item is clicked. Every argument is forwarded as
        // received.
        listener.onDirItemClick(isCatalog, isAuth, position, catalogName, parentName, resourcePath, coverImg, isLast);
    }

    @Override
    public void onDeleteDownloadedClick(int position) {

    }

    @Override
    public void checkEvent() {

    }

    @Override
    public void addBrother(String globalDirId) {

    }

    @Override
    public void removeBrother(String globalDirId) {

    }

    public interface OnDirItemClickLister {
        void onDirItemClick(boolean isCatalog, boolean isAuth, int position, String catalogName, String parentName, String resourcePath, String coverImg, boolean isLast);
    }

    public void setDirData(ArrayList<MultiItemEntity> downloadList) {
        downloadNewAdapter.setNewData(downloadList);
        // Expands again after the data is replaced, matching how the constructor shows the first
        // list.
        downloadNewAdapter.expandAll();
    }

    public void setOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }
}
