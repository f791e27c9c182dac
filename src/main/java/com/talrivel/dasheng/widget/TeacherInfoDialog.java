/*
 * Dialog fragment that shows one text under TeacherInfoDialogTheme and closes on a touch outside;
 * setInfo must run before initComponent, which writes the stored string into the teacher_info
 * view.
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

public class TeacherInfoDialog extends BaseDialogFragment {
    private String info;

    @Override
    protected int setStyle() {
        return R.style.TeacherInfoDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_teacher_info;
    }

    @Override
    protected void initComponent(View contenView, Bundle savedInstanceState) {
        TextView tvTeacherInfo = contenView.findViewById(R.id.teacher_info);
        // If setInfo was never called, info is null and the view shows no text.
        tvTeacherInfo.setText(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
