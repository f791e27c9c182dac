/*
 * Check-in result dialog: setInfo stores the points and the streak, and initComponent writes them
 * into the title and message, for example score 5 and day 3 give "+5 积分" and "已连续签到 3 天".
 */
package com.talrivel.dasheng.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.base.BaseDialogFragment;

/**
 * Description:(签到成功：本次得到的积分和连续签到天数)
 */
public class CheckInDialog extends BaseDialogFragment {
    /**
     * Both fields default to 0, so skipping setInfo shows "+0 积分".
     */
    private int score;
    private int day;

    @Override
    protected int setContentView() {
        return R.layout.dialog_check_in;
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        ((TextView) root.findViewById(R.id.pop_title)).setText("+" + score + " 积分");
        ((TextView) root.findViewById(R.id.pop_msg)).setText("已连续签到 " + day + " 天");
        // The OK button only closes the dialog; a tap outside also closes it.
        root.findViewById(R.id.pop_ok).setOnClickListener(v -> cancel());
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    /** 要在 show 之前调用 */
    public void setInfo(int score, int day) {
        this.score = score;
        this.day = day;
    }
}
