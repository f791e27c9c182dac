/*
 * Binds ForgetPwdFragmentOne's two input fields and two tappable text views from its layout. Taps
 * on both tappable views go to the same onViewClicked(View), which branches on the view id. unbind
 * nulls the four fields, removes both click listeners and drops the target, and calling it a
 * second time throws IllegalStateException.
 */
package com.talrivel.dasheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ForgetPwdFragmentOne_ViewBinding<T extends ForgetPwdFragmentOne> implements Unbinder {
  protected T target;

  /**
   * This field and findNextView keep the listened views so that unbind can detach their listeners.
   */
  private View forgetPwdFragmentGetVerficationView;

  private View findNextView;

  @UiThread
  public ForgetPwdFragmentOne_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted string names the field in that error.
    target.findAccountEdt = Utils.findRequiredViewAsType(source, R.id.find_account_edt, "field 'findAccountEdt'", EditText.class);
    target.findVerificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.find_verification_code_edt, "field 'findVerificationCodeEdt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication' and method 'onViewClicked'");
    target.forgetPwdFragmentGetVerfication = Utils.castView(view, R.id.forget_pwd_fragment_getVerfication, "field 'forgetPwdFragmentGetVerfication'", TextView.class);
    forgetPwdFragmentGetVerficationView = view;
    // DebouncingOnClickListener filters rapid repeat taps. The tapped view is passed on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for the second view, and its reference is kept in findNextView
    // before the listener is set.
    view = Utils.findRequiredView(source, R.id.find_next, "field 'findNext' and method 'onViewClicked'");
    target.findNext = Utils.castView(view, R.id.find_next, "field 'findNext'", TextView.class);
    findNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findAccountEdt = null;
    target.findVerificationCodeEdt = null;
    target.forgetPwdFragmentGetVerfication = null;
    target.findNext = null;

    // Clearing the listeners stops the views from calling into a fragment whose fields are already
    // nulled.
    forgetPwdFragmentGetVerficationView.setOnClickListener(null);
    forgetPwdFragmentGetVerficationView = null;
    findNextView.setOnClickListener(null);
    findNextView = null;

    this.target = null;
  }
}
