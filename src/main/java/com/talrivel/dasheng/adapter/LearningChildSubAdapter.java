/*
 * Supplies a TagFlowLayout with one TextView per child subject, each inflated from
 * item_guide_choose_lesson_tv and showing the subject name.
 */
package com.talrivel.dasheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.AllChildSubjectEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LearningChildSubAdapter extends TagAdapter<AllChildSubjectEntity.EntityBean> {

    /**
     * Used only as the parent when inflating, so the tag view gets that layout's params.
     */
    private final TagFlowLayout flowLayout;

    public LearningChildSubAdapter(List<AllChildSubjectEntity.EntityBean> datas, TagFlowLayout flowLayout) {
        super(datas);
        this.flowLayout = flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, AllChildSubjectEntity.EntityBean s) {
        // attachToRoot is false because TagFlowLayout adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout
                , false);
        tv.setText(s.getSubjectName());
        return tv;
    }

}
