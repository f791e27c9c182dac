/*
 * Binds each teacher of a live course, filling in the name, the student count followed by "学员",
 * the question count followed by "个问题" and a round avatar loaded by GlideUtil.
 */
package com.talrivel.dasheng.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.util.GlideUtil;

import java.util.List;

public class LiveCourseDetailTeacherAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {

    public LiveCourseDetailTeacherAdapter(int layoutResId, List<LiveCourseDetailEntity.EntityBean.TeacherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
        // Any exception while binding stops the remaining steps. Text set before the failure stays
        // on the row.
        try {
            helper.setText(R.id.tv_teacher_name, item.getTeacherName());
            helper.setText(R.id.tv_answer, item.getUserNum() + "学员");
            helper.setText(R.id.tv_question, item.getQuestionNum() + "个问题");
            ImageView imageView = helper.getView(R.id.iv_head);
            GlideUtil.loadCircleHeadImage(mContext, item.getImageMap().getMobileUrlMap().getLarge(), imageView);
        } catch (Exception e) {
            // After logging, the avatar is cleared so a reused row does not keep another teacher's
            // picture.
            Log.i(TAG, "convert: 直播详情讲师列表"+e);
            ((ImageView) helper.getView(R.id.iv_head)).setImageDrawable(null);
        }
    }
}
