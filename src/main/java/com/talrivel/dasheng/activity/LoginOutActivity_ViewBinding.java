// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Binds the account and password inputs of the LoginOutActivity layout. Taps on the back icon and
 * on the log-out text both go to a single onViewClicked(View).
 */
public class LoginOutActivity_ViewBinding implements Unbinder {
  private LoginOutActivity target;

  /**
   * Neither clickable view has an activity field, so these two are their only references for
   * unbinding.
   */
  private View viewlogintitleback;

  private View viewtvloginout;

  @UiThread
  public LoginOutActivity_ViewBinding(final LoginOutActivity target, View source) {
    this.target = target;

    View view;
    // These are plain field bindings; the inputs get no listeners here.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_title_back, "method 'onViewClicked'");
    viewlogintitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so the handler can tell the back icon from the log-out text
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    viewtvloginout = view;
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
    LoginOutActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;

    // Each listener is cleared on its stored view before that reference is dropped.
    viewlogintitleback.setOnClickListener(null);
    viewlogintitleback = null;
    viewtvloginout.setOnClickListener(null);
    viewtvloginout = null;
  }
}
