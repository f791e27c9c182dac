/*
 * Binds UpdateDialog's three view fields from a source view and sends clicks on the cancel and
 * confirm views to onViewClicked through debouncing listeners. unbind reverses all of this and may
 * be called only once.
 */
package com.talrivel.dasheng.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
    protected T target;

    private View updateCancelView;
    private View updateConfirmView;

    public UpdateDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
        // The cancel view is both a field and a click target, so it is looked up once, cast into
        // the field, and kept in updateCancelView for unbind.
        View view = Utils.findRequiredView(source, R.id.update_cancel, "field 'updateCancel' and method 'onViewClicked'");
        target.updateCancel = Utils.castView(view, R.id.update_cancel, "field 'updateCancel'", TextView.class);
        updateCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.updateTip = Utils.findRequiredViewAsType(source, R.id.update_tip, "field 'updateTip'", TextView.class);
        // The confirm view has no field on the dialog; it is stored only so that unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.update_confirm, "method 'onViewClicked'");
        updateConfirmView = view;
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
        // A second call finds target null and throws, because the first call clears it at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.updateInfo = null;
        target.updateCancel = null;
        target.updateTip = null;

        updateCancelView.setOnClickListener(null);
        updateCancelView = null;
        updateConfirmView.setOnClickListener(null);
        updateConfirmView = null;

        this.target = null;
    }

}
