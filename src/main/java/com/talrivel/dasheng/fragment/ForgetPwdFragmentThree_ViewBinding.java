// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the again_login TextView in the fragment's view, stores it on the fragment and sends its
 * clicks to onViewClicked(); unbind undoes both, and only once.
 */
public class ForgetPwdFragmentThree_ViewBinding implements Unbinder {
  private ForgetPwdFragmentThree target;

  private View viewagainlogin;

  @UiThread
  public ForgetPwdFragmentThree_ViewBinding(final ForgetPwdFragmentThree target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.again_login, "field 'againLogin' and method 'onViewClicked'");
    target.againLogin = Utils.castView(view, R.id.again_login, "field 'againLogin'", TextView.class);
    viewagainlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no view argument, because only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.againLogin = null;

    // Clearing the listener drops the reference to the fragment captured by the anonymous
    // listener.
    viewagainlogin.setOnClickListener(null);
    viewagainlogin = null;
  }
}
