/*
 * Binds one purchased-course row from the course on each item. It shows the name, the validity
 * hint, the buy count, a price or free label, and a course-type label. Everything after the first
 * two visibility calls runs inside one try block that prints and swallows any exception. The
 * constructor stores the context that convert uses to look up colors.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.MyCourseEntity;

import java.util.List;

/**
 * 我的课程列表adapter
 */
public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyCourseAdapter(int layoutId, List<MyCourseEntity.EntityBean.ListBean> datas, Context context) {
        super(layoutId, datas);
        // This sets the inherited mContext, which convert reads for color resources.
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEntity.EntityBean.ListBean item) {
        // Both views become invisible at the start of each bind, and nothing in convert makes them
        // visible again. The price text and colors set below are written to a view that stays
        // invisible.
        helper.setVisible(R.id.course_recommend_item_new_price_tv, false);
        helper.setVisible(R.id.course_recommend_item_dolor_tv, false);
        String TeacherName = "";
        // Any exception in the block, such as a missing course, is caught and printed. The
        // views after the failing line are then
        // left as previously bound.
        try {
            // The buy-count view is set to GONE, yet its text is still filled in below.
            helper.setGone(R.id.course_recommend_item_buyNum_tv, false);
            if (item.getCourse().getTeacherList() != null && !item.getCourse().getTeacherList().isEmpty()) {
                TeacherName = item.getCourse().getTeacherList().get(0).getTeacherName();
            }
            // If the course profile is null, the buy count becomes an empty string rather than
            // failing.
            helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourse().getCourseName())//课程名称
                    //设置剩余天数
                    .setText(R.id.course_recommend_item_author_tv, item.getValidHint())
                    .setText(R.id.course_recommend_item_buyNum_tv, item.getCourse().getCourseProfile() != null ? String.valueOf(item.getCourse().getCourseProfile().getBuyCount()) : "")
                    .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getCourse().getRealPrice()));
            //设置价格
            if (item.getCourse().getRealPrice() > 0) {
                // When the price is positive, the chained call's price text is set again, colored
                // col_f40002. A price of 0 or less shows the free label in col_3ec89f; for
                // example, 0 shows the free label and 19.9 shows "19.9".
                helper.setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getCourse().getRealPrice()));
                helper.setTextColor(R.id.course_recommend_item_new_price_tv, mContext.getResources().getColor(R.color.col_f40002));//现在的价格
            } else {
                helper.setText(R.id.course_recommend_item_new_price_tv, "免费");
                helper.setTextColor(R.id.course_recommend_item_new_price_tv, mContext.getResources().getColor(R.color.col_3ec89f));//现在的价格
            }

            // A null type key throws inside the try and is caught. A key outside these five cases
            // leaves course_type as the reused holder last set it.
            switch (item.getCourse().getCourseTypeKey()) {
                case "PACKAGE":
                    helper.setText(R.id.course_type, "套餐");
                    break;
                case "VIDEO":
                    helper.setText(R.id.course_type, "录播");
                    break;
                case "LIVE":
                    helper.setText(R.id.course_type, "直播");
                    break;
                case "COLUMNS":
                    helper.setText(R.id.course_type, "专栏");
                    break;
                case "SMALL":
                    helper.setText(R.id.course_type, "小班课");
                    break;
            }
            //当前学习的进度
            item.getStudySpeed();

        } catch (Exception e) {
            // Views set before the failing line keep their new values, and the rest keep the
            // previous row's values.
            e.printStackTrace();
        }

    }

}
