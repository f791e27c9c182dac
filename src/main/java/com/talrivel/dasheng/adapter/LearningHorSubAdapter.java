/*
 * Binds each subject row by writing its name into sub_name, with the layout resource and data list
 * supplied by the caller.
 */
package com.talrivel.dasheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.LearningEntity;

import java.util.List;

public class LearningHorSubAdapter extends BaseQuickAdapter<LearningEntity.EntityBean.SubjectListBean, BaseViewHolder> {

    public LearningHorSubAdapter(int layoutResId, List<LearningEntity.EntityBean.SubjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningEntity.EntityBean.SubjectListBean item) {
        helper.setText(R.id.sub_name, item.getSubjectName());
    }
}
