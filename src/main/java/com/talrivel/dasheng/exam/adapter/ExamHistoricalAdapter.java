package com.talrivel.dasheng.exam.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.acticity.ExamExerciseReportActivity;
import com.talrivel.dasheng.exam.entity.ExamMyHistoryEntity;
import com.talrivel.dasheng.util.Constant;

import java.util.List;

/**
 * 考试历史记录，每条记录按其状态显示操作按钮
 */
public class ExamHistoricalAdapter extends BaseQuickAdapter<ExamMyHistoryEntity.EntityBean, BaseViewHolder> {

    // Button ids in state order: 0 continue, 1 do again, 2 analysis, 3 self-marking; the report opens here.
    private static final int[] BUTTONS = {R.id.history_continue, R.id.history_again, R.id.history_analysis, R.id.history_eval};
    private OnChildBtnClickListener onChildBtnClickListener;

    // Rows always use their own item layout; the id passed in is not used.
    public ExamHistoricalAdapter(int layoutResId, List<ExamMyHistoryEntity.EntityBean> data) {
        super(R.layout.item_exam_historical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamMyHistoryEntity.EntityBean item) {
        helper.setText(R.id.item_name, item.getName());
        // An unfinished record (status 1) can only be continued; a submitted one is redone, analysed,
        // reported and, with subjective answers to mark (marked 1), self-marked.
        boolean finished = Constant.EXAM_FINISH.equals(String.valueOf(item.getStatus()));
        helper.setGone(R.id.history_continue, !finished).setGone(R.id.history_again, finished).setGone(R.id.history_analysis, finished)
                .setGone(R.id.history_report, finished).setGone(R.id.history_eval, finished && item.getMarked() == 1);
        for (int i = 0; i < BUTTONS.length; i++) {
            final int state = i;
            helper.getView(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildBtnClickListener != null) onChildBtnClickListener.onChildBtnClick(state, item);
                }
            });
        }
        helper.getView(R.id.history_report).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ExamExerciseReportActivity.class)
                .putExtra(Constant.EXAM_RECORD_ID, item.getId()).putExtra(Constant.EXAM_TYPE_KEY, item.getType())));
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener onChildBtnClickListener) {
        this.onChildBtnClickListener = onChildBtnClickListener;
    }

    public interface OnChildBtnClickListener {
        void onChildBtnClick(int state, ExamMyHistoryEntity.EntityBean item);
    }
}
