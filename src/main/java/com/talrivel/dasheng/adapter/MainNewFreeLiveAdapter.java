/*
 * Fills each row of the free-live list from one live-course entity. It shows a start–end time
 * span, the course name, a status label chosen from the play status, and a cover image, which is
 * loaded only when the image maps are present.
 */
package com.talrivel.dasheng.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.StudyNewFreeLiveEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

import java.util.List;

public class MainNewFreeLiveAdapter extends BaseQuickAdapter<StudyNewFreeLiveEntity.EntityBean, BaseViewHolder> {

    public MainNewFreeLiveAdapter(int layoutResId, @Nullable List<StudyNewFreeLiveEntity.EntityBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final StudyNewFreeLiveEntity.EntityBean item) {
        String statTime = item.getOpenTime();
        String endTime = item.getEndTime();
        // This slices fixed positions from the two time strings. Assuming the form "yyyy-MM-dd
        // HH:mm:ss", the start keeps "MM-dd HH:mm" (from index 5 to length−3) and the end keeps
        // "HH:mm" (its last 8 characters minus the seconds). Strings shorter than these offsets
        // throw.
        helper.setText(R.id.free_live_title, statTime.substring(5, statTime.length() - 3) + " - " + endTime.substring(endTime.length() - 8, endTime.length() - 3));
        helper.setText(R.id.content, item.getCourseName());
        TextView textView = (TextView) helper.getView(R.id.history_reservation_tv);
        // Status 1, 2 and 3 map to live now, not started and ended. Any other value leaves the
        // previous text on a recycled view.
        if (item.getPlayStatus() == 1) {
            textView.setText("正在直播");
        } else if (item.getPlayStatus() == 2) {
            textView.setText("未开始");
        } else if (item.getPlayStatus() == 3) {
            textView.setText("已结束");
        }
        SimpleDraweeView courseImage = (SimpleDraweeView) helper.getView(R.id.course_img);
        // The cover is set only when both the image map and its mobile URL map exist. Otherwise
        // the view keeps its last image.
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null)
            courseImage.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));

    }
}
