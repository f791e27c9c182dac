/*
 * Lets the user pick a preset recharge amount or type one, and passes the amount to the listener
 * as a double. Preset taps go through onOptions straight to recharge, with no check or dismiss in
 * this class. Typed amounts go through onOk, which validates them first.
 */
package com.talrivel.dasheng.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.talrivel.dasheng.R;
import com.talrivel.dasheng.util.ToastUtil;

/**
 * Description:(底部选择充值金额，选中的金额交给页面去生成充值订单)
 */
public class RechargePop extends SimplePop {
    private OnRechargeItemClickLister listener;

    public RechargePop(Context context) {
        super(context);
        // The int option value widens to double, so 50 becomes 50.0.
        onOptions((price, text) -> recharge(price));
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_recharge);
    }

    /** 从底部弹出，不跟随 anchor */
    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow((View) null);
    }

    @Override
    void onOk() {
        String input = ((EditText) findViewById(R.id.pop_input)).getText().toString().trim();
        // Staying at 0 when parsing fails sends empty or non-numeric input to the same prompt as a
        // zero amount.
        double price = 0;
        try {
            price = Double.parseDouble(input);
        } catch (NumberFormatException ignored) {
        }
        // Examples: "" or "abc" leave 0, and "-5" gives -5.0; all of these show the toast and keep
        // the pop open. "12.5" dismisses and recharges 12.5.
        if (price <= 0) {
            ToastUtil.showShort("请输入充值金额");
            return;
        }
        dismiss();
        recharge(price);
    }

    private void recharge(double price) {
        if (listener != null) listener.onRechargeItemClick(price);
    }

    public void setOnRechargeItemClickLister(OnRechargeItemClickLister listener) {
        this.listener = listener;
    }

    public interface OnRechargeItemClickLister {
        void onRechargeItemClick(double price);
    }
}
