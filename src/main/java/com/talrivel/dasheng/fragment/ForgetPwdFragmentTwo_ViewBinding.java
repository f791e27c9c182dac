/*
 * Finds the fragment's next button and two edit fields in the given root view, stores them in the
 * fragment's fields, and routes button clicks to the fragment's onViewClicked. unbind clears those
 * fields and the listener, and can run only once per binding.
 */
package com.talrivel.dasheng.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class ForgetPwdFragmentTwo_ViewBinding<T extends ForgetPwdFragmentTwo> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can detach its click listener after the fragment's field has been
   * set to null.
   */
  private View viewSource;

  public ForgetPwdFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.find_next, "field 'findNext' and method 'onViewClicked'");
    target.findNext = Utils.castView(view, R.id.find_next, "field 'findNext'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.findAccountOnceEdt = Utils.findRequiredViewAsType(source, R.id.find_account_once_edt, "field 'findAccountOnceEdt'", EditText.class);
    target.findAccountAgainEdt = Utils.findRequiredViewAsType(source, R.id.find_account_again_edt, "field 'findAccountAgainEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findNext = null;
    target.findAccountOnceEdt = null;
    target.findAccountAgainEdt = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
