/*
 * Binds answer-sheet entries as round option markers that show their trueIndex: white on the blue
 * selected background once finished, blue on the gray outline otherwise.
 */
package com.talrivel.dasheng.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamCardEntity;

import java.util.List;

/**
 * 答题卡adapter
 */

public class CourseExamCardAdapter extends BaseQuickAdapter<ExamCardEntity, BaseViewHolder> {


    public CourseExamCardAdapter(int layoutResId, List<ExamCardEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardEntity examCardEntity) {
        // String.valueOf is needed because setText with an int would look the number up as a
        // string resource id.
        helper.setText(R.id.exma_card_option, String.valueOf(examCardEntity.getTrueIndex()));
        if (examCardEntity.isFinish()) {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_blue_select);
        } else {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#3e83e5"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_option_gray);
        }
    }
}
