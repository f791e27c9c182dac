// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight display views of the PersonalCenterActivity layout to fields and attaches click
 * listeners to fourteen row and icon views. All fourteen listeners call the same
 * onViewClicked(View) on the activity.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  /**
   * There is one field per clickable view. None of these views has an activity field, so these are
   * the only references unbind can use to drop the listeners.
   */
  private View viewllbirthday;

  private View viewpersonaltitleback;

  private View viewpersonalbindinglayout;

  private View viewpersonaladdresslayout;

  private View viewpersonagelearninglayout;

  private View viewpersonalchangeavator;

  private View viewpersonalnickNameLayout;

  private View viewpersonalrealNamelayout;

  private View viewpersonalsexlayout;

  private View viewpersonalbindingPhonelayout;

  private View viewpersonalbindingEmaillayout;

  private View viewpersonalchangepwdlayout;

  private View viewpersonalsignlayout;

  private View viewpersonallearninglayout;

  /**
   * Must run on the UI thread, as annotated, because it looks up views and sets listeners.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is a Fresco SimpleDraweeView. Like every lookup here, it throws if the id is
    // missing or has another type, which aborts the constructor before any later views are bound.
    target.personalAvatorSimg = Utils.findRequiredViewAsType(source, R.id.personal_avator_simg, "field 'personalAvatorSimg'", SimpleDraweeView.class);
    // These text views get no listeners; clicks are bound on separate layout ids below.
    target.personalUserNickname = Utils.findRequiredViewAsType(source, R.id.personal_userNickname, "field 'personalUserNickname'", TextView.class);
    target.personalUserRealName = Utils.findRequiredViewAsType(source, R.id.personal_userRealName, "field 'personalUserRealName'", TextView.class);
    target.personalUserSex = Utils.findRequiredViewAsType(source, R.id.personal_userSex, "field 'personalUserSex'", TextView.class);
    target.personalPhoneNum = Utils.findRequiredViewAsType(source, R.id.personal_phoneNum, "field 'personalPhoneNum'", TextView.class);
    target.personalEmail = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'personalEmail'", TextView.class);
    target.personalSign = Utils.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // This is a method-only binding: the birthday row is found only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewllbirthday = view;
    // The debounced listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the single handler must switch on its id to
        // tell the fourteen views apart.
        target.onViewClicked(p0);
      }
    });
    // The back icon goes through the same handler as the rows.
    view = Utils.findRequiredView(source, R.id.personal_title_back, "method 'onViewClicked'");
    viewpersonaltitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_binding_layout, "method 'onViewClicked'");
    viewpersonalbindinglayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is bound click-only, like every clickable view in this class.
    view = Utils.findRequiredView(source, R.id.personal_address_layout, "method 'onViewClicked'");
    viewpersonaladdresslayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personage_learning_layout and personal_learning_layout, which is bound at the end, are two
    // separate ids with two separate listeners.
    view = Utils.findRequiredView(source, R.id.personage_learning_layout, "method 'onViewClicked'");
    viewpersonagelearninglayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change-avatar view is separate from the avatar image above, which has no listener.
    view = Utils.findRequiredView(source, R.id.personal_change_avator, "method 'onViewClicked'");
    viewpersonalchangeavator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from here on follow the same pattern: a required lookup, a stored reference and a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.personal_nickNameLayout, "method 'onViewClicked'");
    viewpersonalnickNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_realName_layout, "method 'onViewClicked'");
    viewpersonalrealNamelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sex_layout, "method 'onViewClicked'");
    viewpersonalsexlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and email rows use their own ids; if either is missing, the constructor throws
    // before the rows after it are bound.
    view = Utils.findRequiredView(source, R.id.personal_bindingPhone_layout, "method 'onViewClicked'");
    viewpersonalbindingPhonelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_bindingEmail_layout, "method 'onViewClicked'");
    viewpersonalbindingEmaillayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password-change row only receives clicks here; what a tap opens is decided in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.personal_change_pwd_layout, "method 'onViewClicked'");
    viewpersonalchangepwdlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign row is separate from personalSign, the text view bound earlier.
    view = Utils.findRequiredView(source, R.id.personal_sign_layout, "method 'onViewClicked'");
    viewpersonalsignlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding, and its reference is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.personal_learning_layout, "method 'onViewClicked'");
    viewpersonallearninglayout = view;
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
    // The local copy lets the fields be nulled after this.target is cleared.
    PersonalCenterActivity target = this.target;
    // Throws on a second unbind, so unbind must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // Only the eight display fields are nulled; the clickable views were never stored on the
    // activity.
    target.personalAvatorSimg = null;
    target.personalUserNickname = null;
    target.personalUserRealName = null;
    target.personalUserSex = null;
    target.personalPhoneNum = null;
    target.personalEmail = null;
    target.personalSign = null;
    target.tvBirthday = null;

    // Listeners are removed in the order they were added, each one before its reference is
    // dropped.
    viewllbirthday.setOnClickListener(null);
    viewllbirthday = null;
    viewpersonaltitleback.setOnClickListener(null);
    viewpersonaltitleback = null;
    viewpersonalbindinglayout.setOnClickListener(null);
    viewpersonalbindinglayout = null;
    viewpersonaladdresslayout.setOnClickListener(null);
    viewpersonaladdresslayout = null;
    // The two learning rows are released separately, matching their separate bindings.
    viewpersonagelearninglayout.setOnClickListener(null);
    viewpersonagelearninglayout = null;
    viewpersonalchangeavator.setOnClickListener(null);
    viewpersonalchangeavator = null;
    viewpersonalnickNameLayout.setOnClickListener(null);
    viewpersonalnickNameLayout = null;
    viewpersonalrealNamelayout.setOnClickListener(null);
    viewpersonalrealNamelayout = null;
    viewpersonalsexlayout.setOnClickListener(null);
    viewpersonalsexlayout = null;
    viewpersonalbindingPhonelayout.setOnClickListener(null);
    viewpersonalbindingPhonelayout = null;
    viewpersonalbindingEmaillayout.setOnClickListener(null);
    viewpersonalbindingEmaillayout = null;
    viewpersonalchangepwdlayout.setOnClickListener(null);
    viewpersonalchangepwdlayout = null;
    viewpersonalsignlayout.setOnClickListener(null);
    viewpersonalsignlayout = null;
    // After this, the binding holds no views and cannot be reused.
    viewpersonallearninglayout.setOnClickListener(null);
    viewpersonallearninglayout = null;
  }
}
