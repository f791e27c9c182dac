/*
 * Fills BindingActivity's five view fields from source and clears them again in unbind. It
 * attaches no listeners; BindingActivity's initView sets listeners on these fields, so binding
 * must happen before it runs.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class BindingActivity_ViewBinding<T extends BindingActivity> implements Unbinder {
  protected T target;

  public BindingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different widget type, naming the field
    // from the quoted text.
    target.bindingTitleBack = Utils.findRequiredViewAsType(source, R.id.binding_title_back, "field 'bindingTitleBack'", ImageView.class);
    target.bindingQq = Utils.findRequiredViewAsType(source, R.id.binding_qq, "field 'bindingQq'", LinearLayout.class);
    target.bindingWechat = Utils.findRequiredViewAsType(source, R.id.binding_wechat, "field 'bindingWechat'", LinearLayout.class);
    target.qqBinding = Utils.findRequiredViewAsType(source, R.id.qq_binding, "field 'qqBinding'", TextView.class);
    target.wechatBinding = Utils.findRequiredViewAsType(source, R.id.wechat_binding, "field 'wechatBinding'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindingTitleBack = null;
    target.bindingQq = null;
    target.bindingWechat = null;
    target.qqBinding = null;
    target.wechatBinding = null;

    this.target = null;
  }
}
