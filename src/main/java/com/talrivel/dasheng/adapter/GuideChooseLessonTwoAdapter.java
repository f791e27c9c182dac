/*
 * Supplies one text view per subject for a TagFlowLayout, showing the subject name. Each view is
 * inflated against the stored flow layout so it takes that layout's parameters. It is not attached
 * (attachToRoot is false), which leaves adding the view to the caller.
 */
package com.talrivel.dasheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.entity.VocationNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GuideChooseLessonTwoAdapter extends TagAdapter<VocationNewEntity.chilllBean> {
    private final TagFlowLayout flowLayout;

    public GuideChooseLessonTwoAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {
        super(datas);
        this.flowLayout = flowLayout;
    }
    @Override
    public View getView(FlowLayout parent,int position, VocationNewEntity.chilllBean s) {
        TextView textView=(TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout,false);
        textView.setText(s.getSubjectName());
        return textView;
    }
}
