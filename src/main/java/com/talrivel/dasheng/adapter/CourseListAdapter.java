/*
 * Fills one course card per list entry with the course name, the first teacher's name plus a fixed
 * title suffix, a price label and a course-type label. Items are supplied later through the
 * superclass, since the constructor passes only the layout.
 */
package com.talrivel.dasheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.CourseListEntity;

public class CourseListAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {

    private Context context;
    public CourseListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListEntity.EntityBean.ListBean item) {

        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName());
        // The teacher part is empty when the list is null or empty, but the suffix is always
        // appended.
        helper.setText(R.id.course_recommend_item_author_tv, (item.getTeacherList() != null && !item.getTeacherList().isEmpty() ? item.getTeacherList().get(0).getTeacherName() : "")+"  示例学堂明星教师");
        //0 表示免费 非零付费 memberCourse 非0 时是会员课
        if (item.getRealPrice()==0){
            helper.setText(R.id.course_recommend_item_new_price_tv,"免费");
        }else {
            if (item.getMemberCourse()==0){
                helper.setText(R.id.course_recommend_item_new_price_tv,String.valueOf(item.getRealPrice()));
            }else {
                helper.setText(R.id.course_recommend_item_new_price_tv,"¥"+item.getRealPrice() + "  会员课");
            }
            helper.setTextColor(R.id.course_recommend_item_new_price_tv,context.getResources().getColor(R.color.col_f40002));
        }
        // Keys other than these four leave course_type as it was.
        switch (item.getCourseTypeKey()){
            case "VIDEO":
                helper.setText(R.id.course_type,"录播");
                break;
            case "LIVE":
                helper.setText(R.id.course_type,"直播");
                break;
            case "PACKAGE":
                helper.setText(R.id.course_type,"套餐");
                break;
            case "COLUMNS":
                helper.setText(R.id.course_type,"专栏");
                break;
        }
    }


}
