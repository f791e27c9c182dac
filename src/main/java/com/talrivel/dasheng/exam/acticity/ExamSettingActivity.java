/*
 * Lets the user toggle whether exam answers are shown and returns that choice to the caller as a
 * boolean result extra when the screen is left. The incoming extra sets the checkbox in initData,
 * and finishBack reads it back when the back view or system back is used. The checkbox is
 * inverted: checked means answers are hidden.
 */
package com.talrivel.dasheng.exam.acticity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseActivity;
import com.talrivel.dasheng.util.Constant;

/**
 * 考试设置页面
 */
public class ExamSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    //是否显示答案
    private boolean isShowAnswer = false;
    /**
     * Result code passed to setResult. The caller has to match this value in its result handling.
     */
    private int RESULTCODE = 802;
    CheckBox examSetAnswerbox;
    ImageView examSettingBack;

    @Override
    protected void initData() {

        // Missing extra defaults to false. For example, true gives an unchecked box and false
        // gives a checked one.
        boolean show = getIntent().getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false);
        if (show) {
            examSetAnswerbox.setChecked(false);
        } else {
            examSetAnswerbox.setChecked(true);
        }
        // The listener is attached after the initial setChecked, so setting the starting state
        // does not fire onCheckedChanged.
        examSetAnswerbox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showDataError(String errorMessage) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_exam_setting;
    }

    @Override
    public void showDataSuccess(Object datas) {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.exam_setting_back) {
            finishBack();
        }
    }

    private void finishBack() {
        Intent intent = new Intent();
        // The value is recomputed from the checkbox at exit. Whatever onCheckedChanged stored is
        // overwritten, so only the final box state is returned.
        if (!examSetAnswerbox.isChecked()) {
            isShowAnswer = true;
        } else {
            isShowAnswer = false;
        }
        intent.putExtra(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
        setResult(RESULTCODE, intent);
        finish();

    }

    @Override
    public void onBackPressedEvent() {
        // System back goes through the same path, so leaving either way delivers the result.
        finishBack();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same inverted mapping as finishBack: unchecked means show answers.
        if (!isChecked) {
            isShowAnswer = true;
        } else {
            isShowAnswer = false;
        }
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

}
