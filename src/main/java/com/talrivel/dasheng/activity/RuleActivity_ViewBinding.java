/*
 * Binds RuleActivity's toolbar back icon, title and explanation text view from source by id, and
 * makes the back icon call onViewClicked when clicked. On unbind it clears those fields and the
 * listener; a second unbind throws IllegalStateException because target is already null.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class RuleActivity_ViewBinding<T extends RuleActivity> implements Unbinder {
    protected T target;

    private View view2131299175;

    public RuleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back icon is found once as a View and then cast, because the same object is both the
        // bound field and the click source.
        view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
        target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
        view2131299175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here, since RuleActivity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
        target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarPublicBack = null;
        target.toolbarPublicTitle = null;
        target.explainTv = null;

        view2131299175.setOnClickListener(null);
        view2131299175 = null;

        this.target = null;
    }
}
