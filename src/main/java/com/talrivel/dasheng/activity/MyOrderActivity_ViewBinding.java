/*
 * Binds MyOrderActivity's list and refresh layout from the inflated layout and sends clicks on the
 * back view to onViewClicked, which takes no argument. Both lookups are required and fail at
 * construction if the view is missing. Only the back view is kept, so that unbind can clear its
 * listener. unbind also nulls the two fields and the target, and it throws if called twice.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
    protected T target;

    private View myOrderBackView;

    public MyOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recyclerView, "field 'myOrderRecyclerView'", RecyclerView.class);
        target.myOrderRefresh = Utils.findRequiredViewAsType(source, R.id.my_order_refresh, "field 'myOrderRefresh'", BGARefreshLayout.class);
        // The back view has no field in the activity, only a click handler.
        View view = Utils.findRequiredView(source, R.id.my_order_back, "method 'onViewClicked'");
        myOrderBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myOrderRecyclerView = null;
        target.myOrderRefresh = null;

        myOrderBackView.setOnClickListener(null);
        myOrderBackView = null;

        this.target = null;
    }
}
