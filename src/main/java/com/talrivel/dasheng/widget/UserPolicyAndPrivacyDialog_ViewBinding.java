/*
 * Binds the five UserPolicyAndPrivacyDialog view fields from a source view. It sends clicks on the
 * disagree, agree and checkbox views to onViewClicked through debouncing listeners. unbind clears
 * the fields, the listeners and the target, and it throws if called again.
 */
package com.talrivel.dasheng.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class UserPolicyAndPrivacyDialog_ViewBinding<T extends UserPolicyAndPrivacyDialog> implements Unbinder {
    protected T target;

    /**
     * These views are stored only so that unbind can detach their click listeners; the dialog
     * keeps its own references in its fields.
     */
    private View userDisagreeView;
    private View userAgreeView;

    private View checkboxTongyiView;

    public UserPolicyAndPrivacyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.userPolicyInfo = Utils.findRequiredViewAsType(source, R.id.user_policy_info, "field 'userPolicyInfo'", TextView.class);
        target.userRead = Utils.findRequiredViewAsType(source, R.id.user_read, "field 'userRead'", TextView.class);
        // Each clickable view is looked up once, cast into the dialog field, stored here, then
        // given a listener. A missing id or a wrong type fails inside findRequiredView or
        // castView, with the quoted description in the message.
        View disagreeView= Utils.findRequiredView(source, R.id.user_disagree, "field 'userDisagree' and method 'onViewClicked'");
        target.userDisagree= Utils.castView(disagreeView, R.id.user_disagree, "field 'userDisagree'", TextView.class);
        userDisagreeView= disagreeView;
        disagreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View agreeView= Utils.findRequiredView(source, R.id.user_agree, "field 'userAgree' and method 'onViewClicked'");
        target.userAgree= Utils.castView(agreeView, R.id.user_agree, "field 'userAgree'", TextView.class);
        userAgreeView= agreeView;
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View checkboxView= Utils.findRequiredView(source, R.id.checkbox_tongyi, "field 'checkbox_tongyi' and method 'onViewClicked'");
        target.checkbox_tongyi= Utils.castView(checkboxView, R.id.checkbox_tongyi, "field 'checkbox_tongyi'", CheckBox.class);
        checkboxTongyiView= checkboxView;
        // CompoundButton toggles itself before calling this listener, so onViewClicked reads the
        // new isChecked value.
        checkboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.userPolicyInfo = null;
        target.userRead = null;
        target.userDisagree = null;
        target.userAgree = null;
        target.checkbox_tongyi= null;

        // Detaching the listeners stops later clicks from reaching a dialog whose fields are
        // already null.
        userDisagreeView.setOnClickListener(null);
        userDisagreeView = null;
        userAgreeView.setOnClickListener(null);
        userAgreeView = null;
        checkboxTongyiView.setOnClickListener(null);
        checkboxTongyiView= null;
        this.target = null;
    }
    
}
