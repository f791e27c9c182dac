/*
 * Adapter that writes each subject's name into the course_title text of item_welcome_project;
 * BaseQuickAdapter calls convert per row.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.StudyNewMajorEntity;

import java.util.List;

/**
 * 首页的项目（科目）名称列表
 */
public class WelcomeProjectAdapter extends BaseQuickAdapter<StudyNewMajorEntity.EntityBean.SubjectListBean, BaseViewHolder> {

    public WelcomeProjectAdapter(List<StudyNewMajorEntity.EntityBean.SubjectListBean> data) {
        // Only the data list varies; the row layout is fixed.
        super(R.layout.item_welcome_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewMajorEntity.EntityBean.SubjectListBean item) {
        helper.setText(R.id.course_title, item.getSubjectName());
    }
}
