/*
 * Binds the form's views from a source view onto the activity's fields and sends clicks on four of
 * them to onViewClicked. The constructor looks up each required view, casts it to the field's type
 * and stores it. The four clickable views are also kept so that unbind can remove their listeners.
 * unbind clears the target's fields and those listeners and drops the target, after which a second
 * call throws.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class CompleteInformationActivity_ViewBinding<T extends CompleteInformationActivity> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can detach the listeners set in the constructor.
     */
    private View registerTitleBackView;
    private View registerGetVerficationView;
    private View registermsgTvView;
    private View registerSuccessTvView;

    @UiThread
    public CompleteInformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error ButterKnife raises when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
        target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
        registerTitleBackView = view;
        // DebouncingOnClickListener filters out back-to-back clicks before forwarding to
        // onViewClicked with the clicked view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast, so no separate reference is
        // kept for them.
        target.registerAccountEdt = Utils.findRequiredViewAsType(source, R.id.register_account_edt, "field 'registerAccountEdt'", EditText.class);
        target.registerVerificationEdt = Utils.findRequiredViewAsType(source, R.id.register_verification_edt, "field 'registerVerificationEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_getVerfication, "field 'registerGetVerfication' and method 'onViewClicked'");
        target.registerGetVerfication = Utils.castView(view, R.id.register_getVerfication, "field 'registerGetVerfication'", TextView.class);
        registerGetVerficationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerPwdEdt = Utils.findRequiredViewAsType(source, R.id.register_pwd_edt, "field 'registerPwdEdt'", EditText.class);
        target.registerYesCkb = Utils.findRequiredViewAsType(source, R.id.register_yes_ckb, "field 'registerYesCkb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.registermsg_tv, "field 'registermsgTv' and method 'onViewClicked'");
        target.registermsgTv = Utils.castView(view, R.id.registermsg_tv, "field 'registermsgTv'", TextView.class);
        registermsgTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_success_tv, "field 'registerSuccessTv' and method 'onViewClicked'");
        target.registerSuccessTv = Utils.castView(view, R.id.register_success_tv, "field 'registerSuccessTv'", TextView.class);
        registerSuccessTvView = view;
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
        // A cleared target marks an earlier unbind, so a repeat call fails fast instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.registerTitleBack = null;
        target.registerAccountEdt = null;
        target.registerVerificationEdt = null;
        target.registerGetVerfication = null;
        target.registerPwdEdt = null;
        target.registerYesCkb = null;
        target.registermsgTv = null;
        target.registerSuccessTv = null;

        // Each listener holds the target, so removing it stops the views from keeping the activity
        // reachable.
        registerTitleBackView.setOnClickListener(null);
        registerTitleBackView = null;
        registerGetVerficationView.setOnClickListener(null);
        registerGetVerficationView = null;
        registermsgTvView.setOnClickListener(null);
        registermsgTvView = null;
        registerSuccessTvView.setOnClickListener(null);
        registerSuccessTvView = null;

        this.target = null;
    }
}
