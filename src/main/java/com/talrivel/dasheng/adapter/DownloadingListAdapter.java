/*
 * Lists in-progress downloads grouped under course headers, each row showing its name, media type,
 * progress, size and a status label. In edit mode a row shows a select button that toggles its
 * checkbox and reports the download id to OnDownloadingClickListener, which must be set before any
 * such tap because it is called without a null check. Progress is kept in hundredths of a percent,
 * so 10000 means complete.
 */
package com.talrivel.dasheng.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DownloadingSection;

import java.util.List;

public class DownloadingListAdapter extends BaseSectionQuickAdapter<DownloadingSection, BaseViewHolder> {

    private OnDownloadingClickListener listener;

    public DownloadingListAdapter(int layoutResId, int sectionHeadResId, List<DownloadingSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DownloadingSection item) {
        // Header rows only show the course title, and their click listener is cleared so taps on
        // them do nothing.
        helper.setText(R.id.course_title, item.header)
                .getView(R.id.head_downloading)
                .setOnClickListener(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DownloadingSection item) {
        helper.setText(R.id.downloading_courseName, item.t.getCatalogName());
        if (item.t.isVideo()) {
            helper.setBackgroundRes(R.id.downloading_type, R.drawable.small_video);
        } else {
            helper.setBackgroundRes(R.id.downloading_type, R.drawable.small_audio);
        }
        if (item.t.isShowDel()) {//编辑模式显示选择按钮
            helper.setGone(R.id.item_downloading_btn, true);
        } else {
            helper.setGone(R.id.item_downloading_btn, false);
        }
        if (item.t.isCheck()) {//编辑模式是否选中
            helper.setChecked(R.id.item_downloading_ckb, true);
        } else {
            helper.setChecked(R.id.item_downloading_ckb, false);
        }
        final RelativeLayout checkBtn = helper.getView(R.id.item_downloading_btn);//获取编辑按钮
        // The tag holds the position at bind time; the click acts only while it still equals the
        // current adapter position, so a stale binding after a move does not toggle the wrong row.
        checkBtn.setTag(helper.getAdapterPosition());//绑定位置
        helper.getView(R.id.item_downloading_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) checkBtn.getTag() == helper.getAdapterPosition()) {
                    CheckBox mCkb = helper.getView(R.id.item_downloading_ckb);
                    if (mCkb.isChecked()) {
                        mCkb.setChecked(false);
                        listener.checkEvent(false, item.t.getDownloadId());
                    } else {
                        mCkb.setChecked(true);
                        listener.checkEvent(true, item.t.getDownloadId());
                    }

                }
            }
        });
        // Defaults for any status: progress 4550 shows "45.50%"; the downloaded size is size ×
        // progress / 10000, then /1024.0 before formatting, e.g. size 2097152 at progress 5000
        // gives 1024.0 and 2048.0, shown as "1.00MB / 2.00MB".
        helper.setProgress(R.id.downloading_progressBar, item.t.getProgress())
                .setText(R.id.downloading_percent, String.format("%.2f%%", item.t.getProgress() / 100.0))
                .setBackgroundRes(R.id.downloading_flag, R.drawable.download_ing)
                .setText(R.id.downloading_size, String.format("%s %S %s",
                        formatBytes(item.t.getSize() * item.t.getProgress() / 10000 / 1024.0), "/",
                        formatBytes(item.t.getSize() / 1024.0)));
        // Statuses 2, 3, 5, 6 and 8 override the label and flag icon; any other status keeps the
        // defaults set above.
        switch (item.t.getStatus()) {
            case 2:
                helper.setText(R.id.downloading_percent, "等待")
                        .setBackgroundRes(R.id.downloading_flag, R.drawable.download_ing);
                break;
            case 3:
                helper.setText(R.id.downloading_percent, String.format("%.2f%%", item.t.getProgress() / 100.0))
                        .setBackgroundRes(R.id.downloading_flag, R.drawable.download_ing);
                break;
            case 5:
                helper.setText(R.id.downloading_percent, "失败")
                        .setBackgroundRes(R.id.downloading_flag, R.drawable.download_error);
                break;
            case 8:
            case 6:
                helper.setText(R.id.downloading_percent, "暂停")
                        .setBackgroundRes(R.id.downloading_flag, R.drawable.download_pause);
                break;
        }
    }

    public void setOnDownloadingClickListener(OnDownloadingClickListener listener) {
        this.listener = listener;
    }

    public interface OnDownloadingClickListener {
        void checkEvent(boolean isChecked, String downid);
    }

    /**
     * Treats the value as KB and picks a unit by decimal thresholds: above 1,000,000 it divides
     * twice by 1024 for GB, above 1000 once for MB, otherwise it stays KB, so 1000 itself shows as
     * "1000.00KB".
     */
    public String formatBytes(double value) {
        if (value > 1000 * 1000) {
            return String.format("%.2fGB", value / 1024.0 / 1024.0);
        } else if (value > 1000) {
            return String.format("%.2fMB", value / 1024.0);
        } else {
            return String.format("%.2fKB", value);
        }
    }
}
