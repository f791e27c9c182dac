/*
 * Binds SettlementCenterActivity's total-cycle text, list and refresh layout by id. It routes the
 * settlement_cycle_back click to the activity's no-argument onViewClicked. unbind clears those
 * fields and the listener. The refresh layout bound here has the same id that the activity's
 * injectTarget looks up.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class SettlementCenterActivity_ViewBinding<T extends SettlementCenterActivity> implements Unbinder {
    protected T target;

    private View view2131298911;

    public SettlementCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.totalCycle = Utils.findRequiredViewAsType(source, R.id.total_cycle, "field 'totalCycle'", TextView.class);
        target.settlemnentRecyclerView = Utils.findRequiredViewAsType(source, R.id.settlemnent_recyclerView, "field 'settlemnentRecyclerView'", RecyclerView.class);
        target.settlemnentRefresh = Utils.findRequiredViewAsType(source, R.id.settlemnent_refresh, "field 'settlemnentRefresh'", BGARefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.settlement_cycle_back, "method 'onViewClicked'");
        view2131298911 = view;
        // Debounced, so a rapid double tap on back reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's handler takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings are released once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalCycle = null;
        target.settlemnentRecyclerView = null;
        target.settlemnentRefresh = null;

        // The stored back view drops its listener, which captures target, before being cleared.
        view2131298911.setOnClickListener(null);
        view2131298911 = null;

        this.target = null;
    }
}
