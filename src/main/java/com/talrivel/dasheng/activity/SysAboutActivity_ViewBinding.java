/*
 * Butter Knife binding that assigns SysAboutActivity's version text, back icon and splash button
 * from the layout, and clears them again in unbind.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SysAboutActivity_ViewBinding<T extends SysAboutActivity> implements Unbinder {
  protected T target;

  public SysAboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of another type.
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.sys_about_version, "field 'aboutVersion'", TextView.class);
    target.sysAboutBack = Utils.findRequiredViewAsType(source, R.id.sys_about_back, "field 'sysAboutBack'", ImageView.class);
    target.sysMoveSplash = Utils.findRequiredViewAsType(source, R.id.sys_move_splash, "field 'sysMoveSplash'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutVersion = null;
    target.sysAboutBack = null;
    target.sysMoveSplash = null;

    this.target = null;
  }
}
