/*
 * Connects SubmitOrderActivity's order-screen fields to views in the given root and sends clicks
 * on eight views to the activity's onViewClicked(View) handler. The constructor finds each view by
 * id, casts it and assigns it to the target; for clickable views it also keeps the view in a view
 * field and sets a debouncing listener. unbind may run once, after the constructor: it nulls every
 * target field, detaches each kept listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The eight clickable views, kept so unbind can detach their listeners; order back, account pay
   * and pay now have no field on the target, so these fields are the only references to them.
   */
  private View view2131298463;

  private View view2131298468;

  private View view2131298464;

  private View view2131298465;

  private View view2131298471;

  private View view2131298404;

  private View view2131298461;

  private View view2131298469;

  /**
   * target is final because the anonymous click listeners below capture it and forward clicks to
   * it.
   */
  public SubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so one instance can be both assigned to a field and given a
    // listener.
    View view;
    // A missing id or a view of another type throws at bind time, with the quoted field name in
    // the message.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
    target.commodityPrice1 = Utils.findRequiredViewAsType(source, R.id.commodity_price_1, "field 'commodityPrice1'", TextView.class);
    target.commodityPrice2 = Utils.findRequiredViewAsType(source, R.id.commodity_price_2, "field 'commodityPrice2'", TextView.class);
    target.payAlipayCkb = Utils.findRequiredViewAsType(source, R.id.pay_alipay_ckb, "field 'payAlipayCkb'", CheckBox.class);
    target.payWechatCkb = Utils.findRequiredViewAsType(source, R.id.pay_wechat_ckb, "field 'payWechatCkb'", CheckBox.class);
    target.payAccountBanlance = Utils.findRequiredViewAsType(source, R.id.pay_account_banlance, "field 'payAccountBanlance'", TextView.class);
    target.payAccountCkb = Utils.findRequiredViewAsType(source, R.id.pay_account_ckb, "field 'payAccountCkb'", CheckBox.class);
    target.commodityPrice3 = Utils.findRequiredViewAsType(source, R.id.commodity_price_3, "field 'commodityPrice3'", TextView.class);
    target.activitySubmitOrder = Utils.findRequiredViewAsType(source, R.id.activity_submit_order, "field 'activitySubmitOrder'", LinearLayout.class);
    // For clickable views with a field, the view is found once and then cast with castView, so a
    // type error names the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.pay_account_recharge_btn, "field 'payAccountRechargeBtn' and method 'onViewClicked'");
    target.payAccountRechargeBtn = Utils.castView(view, R.id.pay_account_recharge_btn, "field 'payAccountRechargeBtn'", LinearLayout.class);
    view2131298463 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once; each listener passes the clicked view so the handler can tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasCoupon = Utils.findRequiredViewAsType(source, R.id.has_coupon, "field 'hasCoupon'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
    // line is bound as a plain View, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.orderToolbar = Utils.findRequiredViewAsType(source, R.id.order_toolbar, "field 'orderToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pay_coupon_btn, "field 'payCouponBtn' and method 'onViewClicked'");
    target.payCouponBtn = Utils.castView(view, R.id.pay_coupon_btn, "field 'payCouponBtn'", RelativeLayout.class);
    view2131298468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hasActivity = Utils.findRequiredViewAsType(source, R.id.has_activity, "field 'hasActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_activity_btn, "field 'payActivityBtn' and method 'onViewClicked'");
    target.payActivityBtn = Utils.castView(view, R.id.pay_activity_btn, "field 'payActivityBtn'", RelativeLayout.class);
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.againPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.again_pay_recyclerView, "field 'againPayRecyclerView'", RecyclerView.class);
    target.singleRl = Utils.findRequiredViewAsType(source, R.id.single_rl, "field 'singleRl'", RelativeLayout.class);
    target.submitOrderTitle = Utils.findRequiredViewAsType(source, R.id.submit_order_title, "field 'submitOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_alipay_btn, "field 'payAlipayBtn' and method 'onViewClicked'");
    target.payAlipayBtn = Utils.castView(view, R.id.pay_alipay_btn, "field 'payAlipayBtn'", LinearLayout.class);
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
    target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    target.contract_relate = Utils.findRequiredViewAsType(source, R.id.contract_relate, "field 'contract_relate'", RelativeLayout.class);
    // The last three clickable views are looked up only for their listeners; nothing is assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.order_back, "method 'onViewClicked'");
    view2131298404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_account_btn, "method 'onViewClicked'");
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now_btn, "method 'onViewClicked'");
    view2131298469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in order: target fields, then listeners, then the target, after which
   * the binding holds neither the activity nor its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityName = null;
    target.commodityPrice = null;
    target.commodityPrice1 = null;
    target.commodityPrice2 = null;
    target.payAlipayCkb = null;
    target.payWechatCkb = null;
    target.payAccountBanlance = null;
    target.payAccountCkb = null;
    target.commodityPrice3 = null;
    target.activitySubmitOrder = null;
    target.payAccountRechargeBtn = null;
    target.hasCoupon = null;
    target.tv2 = null;
    target.tv1 = null;
    target.memberPrice = null;
    target.line = null;
    target.orderToolbar = null;
    target.payCouponBtn = null;
    target.hasActivity = null;
    target.payActivityBtn = null;
    target.againPayRecyclerView = null;
    target.singleRl = null;
    target.submitOrderTitle = null;
    target.payAlipayBtn = null;
    target.payWechatBtn = null;
    target.memberLayout = null;
    target.contract_relate = null;

    // Listeners are removed before the view fields are nulled because each view is reached only
    // through its field; the other order would throw NullPointerException.
    view2131298463.setOnClickListener(null);
    view2131298463 = null;
    view2131298468.setOnClickListener(null);
    view2131298468 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298465.setOnClickListener(null);
    view2131298465 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298469.setOnClickListener(null);
    view2131298469 = null;

    // Clearing the target is what the null check above uses to detect a repeated unbind.
    this.target = null;
  }
}
