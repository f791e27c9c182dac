/*
 * Turns a list of report question results into answer-card cells. Each cell's label comes from its
 * adapter position, not from any field of the question.
 */
package com.talrivel.dasheng.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamReportQuestionEntity;

import java.util.List;

/**
 * 报告页答题卡：题号从 1 开始，得满分的题与其余的题底色不同
 */
public class ExamReportAdapter extends BaseQuickAdapter<ExamReportQuestionEntity, BaseViewHolder> {

    // Cells always use their own item layout; the id passed in is not used.
    public ExamReportAdapter(int layoutResId, List<ExamReportQuestionEntity> data) {
        super(R.layout.item_exam_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamReportQuestionEntity item) {
        // For example, the third cell reads 3. A score of 4 out of 5 gets the red outline, and 5
        // out of 5 gets the green background.
        helper.setText(R.id.exma_card_option, String.valueOf(helper.getAdapterPosition() + 1))
                .setBackgroundRes(R.id.exma_card_option, item.getUserScore() >= item.getScore() ? R.drawable.round_green : R.drawable.circle_red_stroke);
    }
}
