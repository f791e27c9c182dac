/*
 * Renders a two-level download list. Title rows show a course name with a "+" or "-" marker taken
 * from the entity's expanded flag. Data rows show one download's name, media type icon, progress,
 * sizes and a status label. Each holder's view type decides which cast and bindings run in
 * convert, so every item must match the type constants. Tapping a data row passes that row's id,
 * status, URL and video flag to the listener set through setOnDownloadingClickListener.
 */
package com.talrivel.dasheng.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.DownloadingEntity;
import com.talrivel.dasheng.entity.SubDownloadingEntity;

import java.util.List;

public class DownloadingReAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Must equal the item type that title entities report, because addItemType maps it to the
     * title layout and convert casts those items to DownloadingEntity.
     */
    public final static int TYPE_COURSE_TITLE = 0;
    public final static int TYPE_DOWNLOADING_DATA = 1;
    public DownloadingReAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_COURSE_TITLE, R.layout.item_downloading_title);
        addItemType(TYPE_DOWNLOADING_DATA, R.layout.item_downloading);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_COURSE_TITLE:
                DownloadingEntity downloadingEntity = (DownloadingEntity) item;
                helper.setText(R.id.course_title, downloadingEntity.getCourseName());
                if (downloadingEntity.isExpanded()){
                    helper.setText(R.id.downloading_expand_switch,"-");
                }else {
                    helper.setText(R.id.downloading_expand_switch,"+");
                }
                break;
            case TYPE_DOWNLOADING_DATA:
                final SubDownloadingEntity subEntity = (SubDownloadingEntity) item;
                helper.setText(R.id.downloading_courseName,subEntity.getCatalogName());
                if (subEntity.isVideo()){
                    helper.setBackgroundRes(R.id.downloading_type,R.drawable.small_video);
                }else {
                    helper.setBackgroundRes(R.id.downloading_type,R.drawable.small_audio);
                }
                // Progress is read as hundredths of a percent, so 4567 gives "45.67%". The size
                // line scales the total by progress/10000 and divides by 1024 before calling
                // formatBytes. A total of 2097152 at progress 5000 reads "1.00MB / 2.00MB", and
                // the uppercase %S leaves "/" unchanged.
                helper.setProgress(R.id.downloading_progressBar,subEntity.getProgress())
                    .setText(R.id.downloading_percent,String.format("%.2f%%",(double)subEntity.getProgress()/100))
                    .setBackgroundRes(R.id.downloading_flag,R.drawable.download_ing)
                    .setText(R.id.downloading_size,String.format("%s %S %s",
                        formatBytes((double)(subEntity.getSize()*subEntity.getProgress()/10000)/1024),
                            "/",formatBytes((double)subEntity.getSize()/1024)));

                // The status overrides the percent text and flag set above, and statuses not
                // listed here keep them. Statuses 6 and 8 share the pause label.
                switch (subEntity.getStatus()){
                    case 2://等待
                        helper.setText(R.id.downloading_percent,"等待")
                                .setBackgroundRes(R.id.downloading_flag,R.drawable.download_ing);
                        break;
                    case 3:
                        helper.setText(R.id.downloading_percent,String.format("%.2f%%",(double)subEntity.getProgress()/100))
                                .setBackgroundRes(R.id.downloading_flag,R.drawable.download_ing);
                        break;
                    case 6://暂停
                    case 8:
                        helper.setText(R.id.downloading_percent,"暂停")
                                .setBackgroundRes(R.id.downloading_flag,R.drawable.download_pause);
                        break;
                    case 5://下载失败
                        helper.setText(R.id.downloading_percent,"失败")
                                .setBackgroundRes(R.id.downloading_flag,R.drawable.download_error);
                        break;

                    default:
                        break;
                }

                // The listener reads the entity's status when the row is clicked, not when it is
                // bound. It must be set before any data row is clicked.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onDownloadingClick(subEntity.getDownloadId(),subEntity.getStatus(),subEntity.getUrl(),subEntity.isVideo());
                    }
                });
        }
    }

    public interface OnDownloadingClickListener{
        void onDownloadingClick(String downloadId,int state,String mediaUrl,boolean isVideos);
    }
    private OnDownloadingClickListener listener;

    public void setOnDownloadingClickListener(OnDownloadingClickListener listener){
        this.listener = listener;
    }

    /**
     * Takes a size in kilobytes. The thresholds are 1000 and 1000×1000 while the divisors are
     * 1024, so 1500 gives "1.46MB", 1500000 gives "1.43GB", 800 gives "800.00KB" and 1010 gives
     * "0.99MB".
     */
    public String formatBytes(double fileSize){
        if (fileSize > 1000 * 1000){
            return String.format("%.2fGB", fileSize/1024/1024);
        }else if (fileSize > 1000){
            return String.format("%.2fMB", fileSize/1024);
        }else {
            return String.format("%.2fKB", fileSize);
        }

    }

}
