/*
 * Binds SettlementIntervalActivity's income texts, description, back image, list and refresh
 * layout by id, and clears them on unbind. No click listener is set here; the activity wires the
 * back image itself. So, unlike the other bindings, there are no stored views to detach. No
 * anonymous class captures target, so the constructor parameter is not final.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class SettlementIntervalActivity_ViewBinding<T extends SettlementIntervalActivity> implements Unbinder {
    protected T target;

    public SettlementIntervalActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another type fails at
        // bind time.
        target.settlementTotalIncome = Utils.findRequiredViewAsType(source, R.id.settlement_total_income, "field 'settlementTotalIncome'", TextView.class);
        target.popularizeIncome = Utils.findRequiredViewAsType(source, R.id.popularize_income, "field 'popularizeIncome'", TextView.class);
        target.rewardIncome = Utils.findRequiredViewAsType(source, R.id.reward_income, "field 'rewardIncome'", TextView.class);
        target.settlementDes = Utils.findRequiredViewAsType(source, R.id.settlement_des, "field 'settlementDes'", TextView.class);
        target.settlementIntervalBack = Utils.findRequiredViewAsType(source, R.id.settlement_interval_back, "field 'settlementIntervalBack'", ImageView.class);
        target.settlemnentDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.settlemnent_detail_recyclerView, "field 'settlemnentDetailRecyclerView'", RecyclerView.class);
        target.settlemnentDetailRefresh = Utils.findRequiredViewAsType(source, R.id.settlemnent_detail_refresh, "field 'settlemnentDetailRefresh'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings are released once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the activity must not touch these views, since every bound field is null.
        target.settlementTotalIncome = null;
        target.popularizeIncome = null;
        target.rewardIncome = null;
        target.settlementDes = null;
        target.settlementIntervalBack = null;
        target.settlemnentDetailRecyclerView = null;
        target.settlemnentDetailRefresh = null;

        this.target = null;
    }
}
