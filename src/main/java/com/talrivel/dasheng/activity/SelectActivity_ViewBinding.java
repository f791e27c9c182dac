/*
 * Binds the views of a SelectActivity instance to its fields and connects one click handler, then
 * undoes both on unbind. The constructor finds two recycler views and the error_return image by id
 * in the source view. It keeps the clickable view in view2131297023 so unbind can detach its
 * listener. Clicks are forwarded to onViewClicked.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SelectActivity_ViewBinding<T extends SelectActivity> implements Unbinder {
    protected T target;

    private View view2131297023;

    public SelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.specialty_recyler = Utils.findRequiredViewAsType(source, R.id.specialty_recyler, "field 'specialty_recyler'", RecyclerView.class);
        target.subject_recycler = Utils.findRequiredViewAsType(source, R.id.subject_recycler, "field 'subject_recycler'", RecyclerView.class);
        // One lookup serves both the field and the click listener, so the found view is cast for
        // the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.error_return, "field 'error_return' and method 'onViewClicked'");
        target.error_return = Utils.castView(view, R.id.error_return, "field 'error_return'", ImageView.class);
        view2131297023 = view;
        // DebouncingOnClickListener drops a repeat click in quick succession before doClick
        // forwards it to target.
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
        // Bindings are released once; a second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.specialty_recyler = null;
        target.subject_recycler = null;

        target.error_return = null;

        // The listener captures target, so it is detached before the reference is dropped.
        view2131297023.setOnClickListener(null);
        view2131297023 = null;

        this.target = null;
    }
}
