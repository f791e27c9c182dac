/*
 * Connects the views of the total income layout to TotalIncomeActivity's package-visible fields,
 * and routes three clickable views to its onViewClicked. The constructor looks up each required id
 * under source, typed where a field needs it, and keeps the three click targets so unbind can
 * detach their listeners. unbind then clears every field and reference, and a binding can be
 * unbound only once.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class TotalIncomeActivity_ViewBinding<T extends TotalIncomeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the apply settlement button.
   */
  private View view2131296455;

  /**
   * Held so unbind can remove the listener from the back view.
   */
  private View view2131297874;

  private View view2131298906;

  public TotalIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.totalIncomePrice = Utils.findRequiredViewAsType(source, R.id.total_income_price, "field 'totalIncomePrice'", TextView.class);
    target.totalOrderNum = Utils.findRequiredViewAsType(source, R.id.total_order_num, "field 'totalOrderNum'", TextView.class);
    target.cumulativeBillingCycle = Utils.findRequiredViewAsType(source, R.id.cumulative_billing_cycle, "field 'cumulativeBillingCycle'", TextView.class);
    // The apply button is both a field and a click target, so it is looked up untyped first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.apply_settlement_btn, "field 'applySettlementBtn' and method 'onViewClicked'");
    target.applySettlementBtn = Utils.castView(view, R.id.apply_settlement_btn, "field 'applySettlementBtn'", Button.class);
    view2131296455 = view;
    // DebouncingOnClickListener drops further clicks that follow too closely. Every click goes to
    // onViewClicked, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settlementDay = Utils.findRequiredViewAsType(source, R.id.settlement_day, "field 'settlementDay'", TextView.class);
    target.totalIncomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.total_income_recyclerView, "field 'totalIncomeRecyclerView'", RecyclerView.class);
    target.totalIncomeRefresh = Utils.findRequiredViewAsType(source, R.id.total_income_refresh, "field 'totalIncomeRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.income_back, "method 'onViewClicked'");
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_blling_btn, "method 'onViewClicked'");
    view2131298906 = view;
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
    // A second call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.totalIncomePrice = null;
    target.totalOrderNum = null;
    target.cumulativeBillingCycle = null;
    target.applySettlementBtn = null;
    target.settlementDay = null;
    target.totalIncomeRecyclerView = null;
    target.totalIncomeRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131298906.setOnClickListener(null);
    view2131298906 = null;

    this.target = null;
  }
}
