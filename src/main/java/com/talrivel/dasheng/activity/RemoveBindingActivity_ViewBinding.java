/*
 * Connects a RemoveBindingActivity to its layout. The constructor looks up each required view in
 * source by id and stores six of them in the activity's fields. It also attaches a click listener
 * to six views, and every one of them calls the activity's onViewClicked with the clicked view.
 * The views that carry listeners are kept in private fields here so that unbind can detach each
 * listener and then drop the reference. unbind clears the activity's fields and this binder's
 * target, so calling it a second time throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class RemoveBindingActivity_ViewBinding<T extends RemoveBindingActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; the null check there is what makes a second unbind fail.
     */
    protected T target;
    /**
     * Each of these six fields holds one view that received a click listener, kept only so unbind
     * can remove that listener again.
     */
    private View view2131296564;
    private View view2131298810;
    private View view2131296572;
    private View view2131296566;
    private View view2131298512;
    private View view2131298283;

    public RemoveBindingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.remove_editText, "field 'editText'", EditText.class);
        target.hasnum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'hasnum'", TextView.class);
        target.remove_recycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'remove_recycler'", RecyclerView.class);
        target.camera_relative = Utils.findRequiredViewAsType(source, R.id.camera_relative, "field 'camera_relative'", RelativeLayout.class);
        View view;
        // camera_linear is both a bound field and a click source, so it is looked up once as a
        // plain View, cast into the field, and that same object gets the listener. The description
        // string only feeds the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.camera_linear, "field 'camera_linear' and method 'onViewClicked'");
        target.camera_linear = Utils.castView(view, R.id.camera_linear, "field 'camera_linear'", LinearLayout.class);
        view2131296564 = view;
        // The debouncing listener ignores a further click that arrives before the previous one has
        // been handled, so a quick double tap invokes doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six click views share this one handler, so onViewClicked has to tell them
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.remove_title = Utils.findRequiredViewAsType(source, R.id.remove_title, "field 'remove_title'", TextView.class);
        // This and the following clickable views have no field in the activity; this binder holds
        // the only reference to them.
        view = Utils.findRequiredView(source, R.id.remove_list_back, "method 'onViewClicked'");
        view2131298810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_text, "method 'onViewClicked'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_text, "method 'onViewClicked'");
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_album_text, "method 'onViewClicked'");
        view2131298512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_text, "method 'onViewClicked'");
        view2131298283 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;
        target.hasnum = null;
        target.remove_recycler = null;
        target.camera_relative = null;
        target.camera_linear = null;
        target.remove_title = null;

        // Each listener is removed before its view reference is dropped, so these views no longer
        // call back into the released activity.
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131298810.setOnClickListener(null);
        view2131298810 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131298512.setOnClickListener(null);
        view2131298512 = null;
        view2131298283.setOnClickListener(null);
        view2131298283 = null;

        this.target = null;
    }
}
