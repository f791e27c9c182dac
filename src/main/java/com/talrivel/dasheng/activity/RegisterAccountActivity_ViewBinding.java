/*
 * Butter Knife view binding for RegisterAccountActivity. The constructor looks up each required
 * view in the source view by id, casts it, and writes it into the activity's package-private
 * fields. It also attaches debouncing click listeners that all forward to the activity's
 * onViewClicked. It keeps its own references to the clicked views so that unbind can detach those
 * listeners. unbind then clears every field and the target, and it may run only once.
 */
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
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

public class RegisterAccountActivity_ViewBinding<T extends RegisterAccountActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  private View registerTitleBackView;

  private View registerGetVerficationView;

  private View registermsgView;

  private View registerSuccessView;

  /**
   * registermsg2_tv has a click handler but no field in the activity, so this reference is the
   * only way unbind can reach it.
   */
  private View registermsg2View;

  /**
   * Must run on the main thread, as the UiThread annotation declares. It is given the activity and
   * the root view to search.
   */
  @UiThread
  public RegisterAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.register_title_back,
        "field 'registerTitleBack' and method 'onViewClicked'");
    target.registerTitleBack = Utils.castView(view, R.id.register_title_back,
        "field 'registerTitleBack'", ImageView.class);
    registerTitleBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    // That call passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so they are looked up and cast in one step and no
    // separate reference is kept.
    target.registerAccountEdt = Utils.findRequiredViewAsType(source, R.id.register_account_edt,
        "field 'registerAccountEdt'", EditText.class);
    target.registerVerificationEdt = Utils.findRequiredViewAsType(source,
        R.id.register_verification_edt, "field 'registerVerificationEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getVerfication,
        "field 'registerGetVerfication' and method 'onViewClicked'");
    target.registerGetVerfication = Utils.castView(view, R.id.register_getVerfication,
        "field 'registerGetVerfication'", TextView.class);
    registerGetVerficationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPwdEdt =
        Utils.findRequiredViewAsType(source, R.id.register_pwd_edt, "field 'registerPwdEdt'",
            EditText.class);
    target.registerYesCkb = Utils.findRequiredViewAsType(source, R.id.register_yes_ckb,
        "field 'registerYesCkb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registermsg_tv,
        "field 'registermsgTv' and method 'onViewClicked'");
    target.registermsgTv =
        Utils.castView(view, R.id.registermsg_tv, "field 'registermsgTv'", TextView.class);
    registermsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button gets this forwarding listener too. onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.register_success_tv,
        "field 'registerSuccessTv' and method 'onViewClicked'");
    target.registerSuccessTv =
        Utils.castView(view, R.id.register_success_tv, "field 'registerSuccessTv'",
            TextView.class);
    registerSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registermsg2_tv, "method 'onViewClicked'");
    registermsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerTitleBack = null;
    target.registerAccountEdt = null;
    target.registerVerificationEdt = null;
    target.registerGetVerfication = null;
    target.registerPwdEdt = null;
    target.registerYesCkb = null;
    target.registermsgTv = null;
    target.registerSuccessTv = null;

    // The views are dereferenced here without null checks. They are non-null because the
    // constructor either sets all of them or throws.
    registerTitleBackView.setOnClickListener(null);
    registerTitleBackView = null;
    registerGetVerficationView.setOnClickListener(null);
    registerGetVerficationView = null;
    registermsgView.setOnClickListener(null);
    registermsgView = null;
    registerSuccessView.setOnClickListener(null);
    registerSuccessView = null;
    registermsg2View.setOnClickListener(null);
    registermsg2View = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
