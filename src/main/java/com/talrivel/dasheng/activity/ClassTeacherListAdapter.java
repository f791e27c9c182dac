package com.talrivel.dasheng.activity;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LiveCourseDetailEntity;
import com.talrivel.dasheng.util.Constant;
import com.talrivel.dasheng.util.UriUtils;

/**
 * Binds one teacher row of a live course: avatar, name and a fixed role label.
 */
public class ClassTeacherListAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {
    public ClassTeacherListAdapter() {
        super(R.layout.item_class_teacher_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
        SimpleDraweeView headerImg=helper.getView(R.id.item_teacher_header);
        // The avatar URI is set only when both the image map and its mobile URL map are present;
        // without either, the avatar is cleared for this row.
        if(item.getImageMap()!=null&&item.getImageMap().getMobileUrlMap()!=null)
            headerImg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));
        else
            headerImg.setImageURI((Uri) null);
        helper.setText(R.id.item_teacher_name,item.getTeacherName());
        // True shows the lecturer label, anything else the assistant label.
        if(item.isTeacher()){
            helper.setText(R.id.item_teacher_type,"授课");
        }else{
            helper.setText(R.id.item_teacher_type,"助教");
        }
    }
}
