/*
 * Fills MyPlayHisToryAct's view fields from the given source view and routes taps on the toolbar
 * back button to onViewClicked through a debouncing listener. The constructor must run before the
 * activity reads any of these fields. unbind then reverses every assignment and removes the
 * listener. The required lookups fail with an exception when an id is not found in the source
 * view. The quoted strings only describe the field or method in that error.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class MyPlayHisToryAct_ViewBinding<T extends MyPlayHisToryAct> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button so unbind can remove its click listener.
     */
    private View view2131299175;

    @UiThread
    public MyPlayHisToryAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
        target.toolbarPublicBack = (ImageView) Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
        view2131299175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
        target.recPlau = Utils.findRequiredViewAsType(source, R.id.rec_plau, "field 'recPlau'", RecyclerView.class);
        target.courseListRefresh = Utils.findRequiredViewAsType(source, R.id.courseList_refresh, "field 'courseListRefresh'", BGARefreshLayout.class);
        target.courseListStateView = Utils.findRequiredViewAsType(source, R.id.course_list_stateView, "field 'courseListStateView'", RelativeLayout.class);
        target.llLiveListActivity = Utils.findRequiredViewAsType(source, R.id.ll_live_list_activity, "field 'llLiveListActivity'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarPublicBack = null;
        target.toolbarPublicTitle = null;
        target.recPlau = null;
        target.courseListRefresh = null;
        target.courseListStateView = null;
        target.llLiveListActivity = null;

        view2131299175.setOnClickListener(null);
        view2131299175 = null;

        // target is cleared last so that a later unbind call hits the guard above.
        this.target = null;
    }
}
