/*
 * A notice popup from pop_settlement_account; cancelable() returns false, so SimplePop lets
 * neither the back key nor outside taps close it. onOk, run by a pop_ok tap, closes the popup
 * first and then calls the listener if one is set.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;

import com.talrivel.dasheng.R;

/**
 * Description:(结算申请已提交的提示，点“我知道了”后由页面跳转)
 */
public class SettlementAccountPop extends SimplePop {
    private OnKnowClickListener listener;

    public SettlementAccountPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_settlement_account);
    }

    @Override
    boolean cancelable() {
        return false;
    }

    @Override
    void onOk() {
        dismiss();
        if (listener != null) listener.onKnowClick();
    }

    public void setOnOnKnowClickListener(OnKnowClickListener listener) {
        this.listener = listener;
    }

    public interface OnKnowClickListener {
        void onKnowClick();
    }
}
