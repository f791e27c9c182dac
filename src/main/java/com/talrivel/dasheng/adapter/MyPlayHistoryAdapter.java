/*
 * Fills each play-history row with an optional year header, the course name and picture, and the
 * lesson name. A lesson that no longer exists shows a fallback text in red. The row also shows the
 * last play time, the practice pass state and a study button label. Taps on the study and exam
 * buttons go to the adapter's child-click listener. The whole bind sits in a try/catch, so a row
 * whose data throws is logged and left partly bound instead of crashing the list.
 */
package com.talrivel.dasheng.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MyPlayHistoryEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

public class MyPlayHistoryAdapter extends BaseQuickAdapter<MyPlayHistoryEntity.EntityBean.ListBean, BaseViewHolder> {
    public MyPlayHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlayHistoryEntity.EntityBean.ListBean item) {
        try {
            //年份条目
            TextView year_tv = helper.getView(R.id.year_tv);
            // Only entries that carry a time-axis value show the header; the explicit GONE branch
            // keeps recycled holders from showing a stale year.
            if (item.getTimeAxis() != null) {
                year_tv.setVisibility(View.VISIBLE);
                year_tv.setText(item.getTimeAxis());
            } else {
                year_tv.setVisibility(View.GONE);
            }
            //课程名字
            helper.setText(R.id.course_title, item.getBuyCourse() != null ? item.getBuyCourse().getCourseName() : "");
            //课程图片
            SimpleDraweeView course_img = helper.getView(R.id.course_img);
            // Passing a null Uri clears the image, so a recycled holder does not keep a picture
            // from another course.
            if (item.getBuyCourse() != null && item.getBuyCourse().getImageMap() != null) {
                course_img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getBuyCourse().getImageMap().getMobileUrlMap().getLarge()));
            } else {
                course_img.setImageURI((Uri) null);
            }
            //课节名字
            helper.setText(R.id.price, item.getCourseCatalog() != null ? item.getCourseCatalog().getCatalogName() : "对不起，此节已被删除");
            // Blue for an existing lesson and red for the deleted-lesson fallback, matching the
            // text chosen above.
            helper.setTextColor(R.id.price, item.getCourseCatalog() != null ? mContext.getResources().getColor(R.color.col_3e83e5) : mContext.getResources().getColor(R.color.live_red));
            //上次播放时间
            helper.setText(R.id.updateTime, item.getUpdateTime());

            TextView toStudy = helper.getView(R.id.toStudy);

            //学习结果
            if (item.isPass()) {
                helper.setImageResource(R.id.history_study_icon, R.drawable.exam_pass);
                helper.setText(R.id.history_study_status, "查看结果 >");
                helper.setText(R.id.history_study_info, "通过此节随堂练习");
            } else {
                helper.setImageResource(R.id.history_study_icon, R.drawable.exam_no_pass);
                helper.setText(R.id.history_study_status, "继续学习 >");
                helper.setText(R.id.history_study_info, "未通过此节随堂练习");
            }

            //随堂练习
            if (item.isPracticeExist()) {
                helper.setGone(R.id.pass_line, true);
                helper.setGone(R.id.goto_exam, true);
            } else {
                helper.setGone(R.id.pass_line, false);
                helper.setGone(R.id.goto_exam, false);
            }
            //学习状态 2 已学完
            if (item.getFinish() == 2) {
                toStudy.setText("重新学习");
            } else {
                toStudy.setText("继续学习");
            }


            // Child clicks are only registered here; the host reads the view id in its
            // item-child-click listener to tell the two buttons apart.
            helper.addOnClickListener(R.id.toStudy).addOnClickListener(R.id.goto_exam);
        } catch (Exception e) {
            // Reached when any getter above throws, for example a null image URL map; the fields
            // set after the failure keep the holder's previous values.
            e.printStackTrace();
        }

    }
}
