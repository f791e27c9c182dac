/*
 * Looks up SettlementAccountActivity's account rows, account names and price text by id, and
 * connects its back and confirm buttons. Both buttons call the same onViewClicked, which tells
 * them apart by view id. Each clicked view is kept in its own field so unbind can remove its
 * listener. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SettlementAccountActivity_ViewBinding<T extends SettlementAccountActivity> implements Unbinder {
    protected T target;

    private View view2131298917;

    private View view2131298909;

    public SettlementAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.wechatAccountName = Utils.findRequiredViewAsType(source, R.id.wechat_account_name, "field 'wechatAccountName'", TextView.class);
        target.wechatWay = Utils.findRequiredViewAsType(source, R.id.wechat_way, "field 'wechatWay'", RelativeLayout.class);
        target.alipayAccountName = Utils.findRequiredViewAsType(source, R.id.alipay_account_name, "field 'alipayAccountName'", TextView.class);
        target.alipayWay = Utils.findRequiredViewAsType(source, R.id.alipay_way, "field 'alipayWay'", RelativeLayout.class);
        target.settlementPrice = Utils.findRequiredViewAsType(source, R.id.settlement_price, "field 'settlementPrice'", TextView.class);
        // Only the click is bound for this view; the activity has no field for it, so it is held
        // here only for unbind.
        view = Utils.findRequiredView(source, R.id.settlement_result_back, "method 'onViewClicked'");
        view2131298917 = view;
        // Debounced, so a rapid second tap is dropped instead of reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button goes through the same debouncing, so one quick double tap submits the
        // settlement only once.
        view = Utils.findRequiredView(source, R.id.settlement_conform, "method 'onViewClicked'");
        view2131298909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings are released once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wechatAccountName = null;
        target.wechatWay = null;
        target.alipayAccountName = null;
        target.alipayWay = null;
        target.settlementPrice = null;

        // Both stored views drop their listeners, which capture target, before the references are
        // cleared.
        view2131298917.setOnClickListener(null);
        view2131298917 = null;
        view2131298909.setOnClickListener(null);
        view2131298909 = null;

        this.target = null;
    }
}
