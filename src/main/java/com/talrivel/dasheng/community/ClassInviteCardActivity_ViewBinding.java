/*
 * Connects the five annotated view fields of ClassInviteCardActivity to the views with matching
 * ids under a source view, and unbind clears them together with the stored target.
 */
package com.talrivel.dasheng.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class ClassInviteCardActivity_ViewBinding<T extends ClassInviteCardActivity> implements Unbinder {
  protected T target;

  public ClassInviteCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.QRCode = Utils.findRequiredViewAsType(source, R.id.QR_code, "field 'QRCode'", ImageView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.QRCode = null;
    target.className = null;
    target.userName = null;
    target.userHead = null;

    this.target = null;
  }
}
