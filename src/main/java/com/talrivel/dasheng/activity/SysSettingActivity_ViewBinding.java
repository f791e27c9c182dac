/*
 * Connects SysSettingActivity to its layout. The constructor looks up each required view in source
 * and writes the typed ones into the activity's package-visible fields. It routes the clicks of
 * nine views to target.onViewClicked through debouncing listeners and keeps those views in its own
 * fields so unbind can remove the listeners. unbind clears the activity's view fields, detaches
 * every listener and drops target, and a second call throws.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class SysSettingActivity_ViewBinding<T extends SysSettingActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each View field below keeps a clickable view only so unbind can clear its listener.
   */
  private View sysOnlyWifiSwitchView;

  private View outLoginBtnView;

  private View sysSettingBackView;

  private View sysClearCacheBtnView;

  private View sysAboutBtnView;

  private View sysApkUpdateView;

  private View userPolicyBtnView;

  private View userPrivacyBtnView;

  private View loginoutAccountView;

  public SysSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string is used
    // in the error it raises.
    view = Utils.findRequiredView(source, R.id.sys_only_wifi_switch, "field 'sysOnlyWifiSwitch' and method 'onViewClicked'");
    target.sysOnlyWifiSwitch = Utils.castView(view, R.id.sys_only_wifi_switch, "field 'sysOnlyWifiSwitch'", CheckBox.class);
    sysOnlyWifiSwitchView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot, for example, open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast to their field type and get no listener, so they have no entry
    // among the stored click views.
    target.sysSdcardSpace = Utils.findRequiredViewAsType(source, R.id.sys_sdcard_space, "field 'sysSdcardSpace'", TextView.class);
    // The logout button is both a field (outLogin, hidden by onResume when logged out) and a click
    // source.
    view = Utils.findRequiredView(source, R.id.sys_out_login_btn, "field 'outLogin' and method 'onViewClicked'");
    target.outLogin = Utils.castView(view, R.id.sys_out_login_btn, "field 'outLogin'", TextView.class);
    outLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionDis = Utils.findRequiredViewAsType(source, R.id.version_dis, "field 'versionDis'", TextView.class);
    target.localVersionNum = Utils.findRequiredViewAsType(source, R.id.local_versionNum, "field 'localVersionNum'", TextView.class);
    target.hasNewApk = Utils.findRequiredViewAsType(source, R.id.has_new_apk, "field 'hasNewApk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sys_setting_back, "method 'onViewClicked'");
    sysSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_clear_cache_btn, "method 'onViewClicked'");
    sysClearCacheBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_about_btn, "method 'onViewClicked'");
    sysAboutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_apk_update, "method 'onViewClicked'");
    sysApkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_btn, "method 'onViewClicked'");
    userPolicyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_btn, "method 'onViewClicked'");
    userPrivacyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout_account, "method 'onViewClicked'");
    loginoutAccountView = view;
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
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, any later use of them in the activity sees null.
    target.sysOnlyWifiSwitch = null;
    target.sysSdcardSpace = null;
    target.outLogin = null;
    target.versionDis = null;
    target.localVersionNum = null;
    target.hasNewApk = null;

    // Each listener holds target, so removing them stops a view that outlives this binding from
    // keeping the activity reachable.
    sysOnlyWifiSwitchView.setOnClickListener(null);
    sysOnlyWifiSwitchView = null;
    outLoginBtnView.setOnClickListener(null);
    outLoginBtnView = null;
    sysSettingBackView.setOnClickListener(null);
    sysSettingBackView = null;
    sysClearCacheBtnView.setOnClickListener(null);
    sysClearCacheBtnView = null;
    sysAboutBtnView.setOnClickListener(null);
    sysAboutBtnView = null;
    sysApkUpdateView.setOnClickListener(null);
    sysApkUpdateView = null;
    userPolicyBtnView.setOnClickListener(null);
    userPolicyBtnView = null;
    userPrivacyBtnView.setOnClickListener(null);
    userPrivacyBtnView = null;
    loginoutAccountView.setOnClickListener(null);
    loginoutAccountView = null;

    this.target = null;
  }
}
