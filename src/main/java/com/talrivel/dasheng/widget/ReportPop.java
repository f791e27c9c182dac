/*
 * Collects a report category from a radio group plus optional free text, and passes both strings
 * to the listener on confirm. The category, read through checkedText, is required; the details may
 * be empty after trimming. onOk calls no dismiss, so closing after a report is left to the caller.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.ToastUtil;

/**
 * Description:(举报话题：选择举报类型并可补充说明，由页面提交)
 */
public class ReportPop extends SimplePop {
    private OnReportClickListener listener;

    public ReportPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_report);
    }

    @Override
    void onOk() {
        String type = checkedText((RadioGroup) findViewById(R.id.pop_group));
        // TextUtils.isEmpty covers both null and "", so a missing selection in either form shows
        // the toast and returns without notifying.
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showShort("请选择举报类型");
            return;
        }
        if (listener != null) listener.onReportClick(type, ((EditText) findViewById(R.id.pop_input)).getText().toString().trim());
    }

    public void setOnReportClickListener(OnReportClickListener listener) {
        this.listener = listener;
    }

    public interface OnReportClickListener {
        void onReportClick(String reportType, String reportDetails);
    }
}
