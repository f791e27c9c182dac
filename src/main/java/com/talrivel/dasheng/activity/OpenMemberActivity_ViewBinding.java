/*
 * Looks up the member list, the empty-state layout and the open_now button in the given root view,
 * and stores them in the activity's fields. It routes clicks on open_now and on the back view to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class OpenMemberActivity_ViewBinding<T extends OpenMemberActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the open_now view; view2131298267 does the
     * same for the back view.
     */
    private View view2131298396;

    private View view2131298267;

    public OpenMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.memberListRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_list_recyclerView, "field 'memberListRecyclerView'", RecyclerView.class);
        target.no_record = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'no_record'", RelativeLayout.class);
        // Butter Knife's required lookups throw when the id is missing from the layout, so a
        // layout change that drops a view fails here at bind time.
        view = Utils.findRequiredView(source, R.id.open_now, "field 'open_now' and method 'onViewClicked'");
        target.open_now = Utils.castView(view, R.id.open_now, "field 'open_now'", Button.class);
        view2131298396 = view;
        // The debouncing listener filters rapid repeat taps, so one burst of taps starts
        // SubmitOrderActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
        view2131298267 = view;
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
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.memberListRecyclerView = null;
        target.no_record = null;
        target.open_now = null;

        view2131298396.setOnClickListener(null);
        view2131298396 = null;
        view2131298267.setOnClickListener(null);
        view2131298267 = null;

        this.target = null;
    }
}
