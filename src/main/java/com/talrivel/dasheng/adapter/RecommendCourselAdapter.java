/*
 * Fills a recommended-course row with the course name, the first teacher's name, a buy count, the
 * real price and a course-type label. The buy count adds the real purchases to an initial offset.
 */
package com.talrivel.dasheng.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.RecommendEntity;

import java.util.List;

public class RecommendCourselAdapter extends BaseQuickAdapter<RecommendEntity.EntityBean.CourseMapListBean, BaseViewHolder> {
    public RecommendCourselAdapter(int layoutResId, @Nullable List<RecommendEntity.EntityBean.CourseMapListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.EntityBean.CourseMapListBean item) {

        List<RecommendEntity.EntityBean.CourseMapListBean.TeacherListBean> teacherList = item.getTeacherList();
        String teacherName = "";
        // With no teacher list the author text stays an empty string; otherwise only the first
        // teacher is shown.
        if (teacherList != null) {
            teacherName = item.getTeacherList().get(0).getTeacherName();
        }
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, teacherName)
                .setText(R.id.course_recommend_item_buyNum_tv, String.valueOf(item.getCourseProfile().getBuyCount() + item.getInitBuyNum()))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()));
        String courseTypeKey = item.getCourseTypeKey();
        // Only these four keys set a label. Any other key leaves the course_type text as it was,
        // which in a recycled row is the previous course's label.
        switch (courseTypeKey) {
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
        }
    }
}
