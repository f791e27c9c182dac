package com.talrivel.dasheng.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.dasheng.R;
import com.talrivel.dasheng.exam.entity.ExamMyHistoryEntity;

import java.util.List;

/**
 * 考试历史记录，每条记录有四个操作按钮
 */
public class ExamHistoricalAdapter extends BaseQuickAdapter<ExamMyHistoryEntity.EntityBean, BaseViewHolder> {

    // Button ids in state order: 0 continue, 1 do again, 2 analysis, 3 report/evaluation.
    private static final int[] BUTTONS = {R.id.history_continue, R.id.history_again, R.id.history_analysis, R.id.history_report};
    private OnChildBtnClickListener onChildBtnClickListener;

    // Rows always use their own item layout; the id passed in is not used.
    public ExamHistoricalAdapter(int layoutResId, List<ExamMyHistoryEntity.EntityBean> data) {
        super(R.layout.item_exam_historical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExamMyHistoryEntity.EntityBean item) {
        helper.setText(R.id.item_name, item.getName());
        for (int i = 0; i < BUTTONS.length; i++) {
            final int state = i;
            helper.getView(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildBtnClickListener != null) onChildBtnClickListener.onChildBtnClick(state, item);
                }
            });
        }
    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener onChildBtnClickListener) {
        this.onChildBtnClickListener = onChildBtnClickListener;
    }

    public interface OnChildBtnClickListener {
        void onChildBtnClick(int state, ExamMyHistoryEntity.EntityBean item);
    }
}
