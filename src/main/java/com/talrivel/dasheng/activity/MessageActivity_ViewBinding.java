/*
 * ButterKnife binding for MessageActivity. The constructor fills the four text fields from the
 * root view and sends clicks on the back button and the message text to onViewClicked. unbind
 * clears the fields and the listeners and may be called only once.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View viewMessageListBack;

  private View viewMessageText;

  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.message_time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'message_time'", TextView.class);
    target.message_site = Utils.findRequiredViewAsType(source, R.id.message_site, "field 'message_site'", TextView.class);
    target.message_ip = Utils.findRequiredViewAsType(source, R.id.message_ip, "field 'message_ip'", TextView.class);
    target.message_name = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'message_name'", TextView.class);
    // These two views are only click targets, so they are stored in this class alone, which lets
    // unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.message_list_back, "method 'onViewClicked'");
    viewMessageListBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_text, "method 'onViewClicked'");
    viewMessageText = view;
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
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.message_time = null;
    target.message_site = null;
    target.message_ip = null;
    target.message_name = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // after unbinding.
    viewMessageListBack.setOnClickListener(null);
    viewMessageListBack = null;
    viewMessageText.setOnClickListener(null);
    viewMessageText = null;

    this.target = null;
  }
}
