/*
 * Fills SplashActivity's pager and launch-image fields from the given root view, and unbind clears
 * them; unbind works once, and a second call throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.splashViewPager = Utils.findRequiredViewAsType(source, R.id.splash_viewPager, "field 'splashViewPager'", ViewPager.class);
    target.splashWelcomeSimg = Utils.findRequiredViewAsType(source, R.id.splash_welcome_simg, "field 'splashWelcomeSimg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashViewPager = null;
    target.splashWelcomeSimg = null;

    this.target = null;
  }
}
