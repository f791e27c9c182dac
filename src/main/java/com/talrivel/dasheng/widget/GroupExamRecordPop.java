/*
 * Asks whether to resume an unfinished custom paper. Only confirm is handled, calling
 * onRecordClick before dismiss, so declining reports nothing to the caller.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(有未做完的自由组卷时，询问是否继续作答)
 */
public class GroupExamRecordPop extends SimplePop {
    private OnRecordClickListener listener;

    public GroupExamRecordPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_group_exam_record);
    }

    @Override
    void onOk() {
        if (listener != null) listener.onRecordClick();
        dismiss();
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecordClickListener {
        void onRecordClick();
    }
}
