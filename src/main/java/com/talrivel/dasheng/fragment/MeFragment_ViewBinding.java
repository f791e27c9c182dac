/*
 * Connects MeFragment to its inflated layout: the constructor looks up each required view in the
 * source hierarchy, stores eleven of them in the fragment's fields, and gives twenty-one views a
 * debounced click listener that forwards to the fragment's single onViewClicked handler. Each of
 * those clickable views is also kept in a private field of this class, so unbind can later detach
 * its listener and drop the reference. unbind reverses the whole constructor and throws if it is
 * called a second time.
 */
package com.talrivel.dasheng.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

/**
 * T lets the same binding accept MeFragment or any subclass of it; besides the target it holds
 * only the clickable views.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Each view field below holds one clickable view between binding and unbind; the listeners
   * capture target, so unbind needs these handles to clear them and release the fragment from the
   * views.
   */
  private View view2131298231;

  private View view2131298244;

  private View view2131298256;

  private View view2131298237;

  private View view2131298242;

  private View view2131298247;

  private View view2131298252;

  private View view2131298236;

  private View view2131298249;

  private View view2131298246;

  private View view2131298243;

  private View view2131298250;

  private View view2131298253;

  private View view2131298248;

  private View view2131298238;

  private View view2131298240;

  private View view2131298232;

  private View view2131298234;

  private View view2131298254;

  private View view2131298241;

  private View view2131298239;

  /**
   * target is final because every anonymous listener below captures it. Each listener passes the
   * clicked view through, so onViewClicked has to tell the twenty-one sources apart by the view it
   * receives.
   */
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // quoted description only feeds that error message, naming both the field and the method that
    // need this view.
    view = Utils.findRequiredView(source, R.id.me_avator_simg, "field 'meAvatorSimg' and method 'onViewClicked'");
    // castView checks the found view against SimpleDraweeView and throws if the layout declares
    // another type, so a layout change to this id must keep the class compatible.
    target.meAvatorSimg = Utils.castView(view, R.id.me_avator_simg, "field 'meAvatorSimg'", SimpleDraweeView.class);
    view2131298231 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid double taps
    // reach onViewClicked once; doClick is its hook for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_member, "field 'meMyMember' and method 'onViewClicked'");
    target.meMyMember = Utils.castView(view, R.id.me_my_member, "field 'meMyMember'", TextView.class);
    view2131298244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are fetched and type-checked in one call
    // and are not kept in this class, since unbind has no listener to remove from them.
    target.meNickName = Utils.findRequiredViewAsType(source, R.id.me_nickName, "field 'meNickName'", TextView.class);
    target.meSignText = Utils.findRequiredViewAsType(source, R.id.me_sign_text, "field 'meSignText'", TextView.class);
    target.messageNumTv = Utils.findRequiredViewAsType(source, R.id.me_message_num_tv, "field 'messageNumTv'", TextView.class);
    target.myCreditTv = Utils.findRequiredViewAsType(source, R.id.my_credit_tv, "field 'myCreditTv'", TextView.class);
    target.meSetting = Utils.findRequiredViewAsType(source, R.id.me_my_setting, "field 'meSetting'", TextView.class);
    target.applyPromotion = Utils.findRequiredViewAsType(source, R.id.is_apply_promotion, "field 'applyPromotion'", ImageView.class);
    target.meIsVip = Utils.findRequiredViewAsType(source, R.id.me_is_vip, "field 'meIsVip'", ImageView.class);
    target.hasLiveImage = Utils.findRequiredViewAsType(source, R.id.has_live_image, "field 'hasLiveImage'", ImageView.class);
    // memberLine is bound as a plain View with no type check, so any view class at this id is
    // accepted.
    target.memberLine = Utils.findRequiredView(source, R.id.me_my_member_line, "field 'memberLine'");
    // From here on the views get only a click listener and no fragment field, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.me_personal_center, "method 'onViewClicked'");
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_course, "method 'onViewClicked'");
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_exam, "method 'onViewClicked'");
    view2131298242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_order, "method 'onViewClicked'");
    view2131298247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_ticket, "method 'onViewClicked'");
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_account, "method 'onViewClicked'");
    view2131298236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_popularize, "method 'onViewClicked'");
    view2131298249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_msg, "method 'onViewClicked'");
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_feedback, "method 'onViewClicked'");
    view2131298243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_question, "method 'onViewClicked'");
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_topic, "method 'onViewClicked'");
    view2131298253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_playHistory, "method 'onViewClicked'");
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_credit, "method 'onViewClicked'");
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_download, "method 'onViewClicked'");
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_check_in, "method 'onViewClicked'");
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_message, "method 'onViewClicked'");
    view2131298234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_work, "method 'onViewClicked'");
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_equipment, "method 'onViewClicked'");
    view2131298241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_my_customer_service, "method 'onViewClicked'");
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first so it holds no views once its layout is gone, then
   * detaches each click listener and forgets the view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails fast instead of dereferencing the view
    // fields that were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meAvatorSimg = null;
    target.meMyMember = null;
    target.meNickName = null;
    target.meSignText = null;
    target.messageNumTv = null;
    target.myCreditTv = null;
    target.meSetting = null;
    target.applyPromotion = null;
    target.meIsVip = null;
    target.hasLiveImage = null;
    target.memberLine = null;

    // The listener is set to null before the field is cleared because the field is the only handle
    // this class has to reach that view.
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    view2131298242.setOnClickListener(null);
    view2131298242 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
    view2131298249.setOnClickListener(null);
    view2131298249 = null;
    view2131298246.setOnClickListener(null);
    view2131298246 = null;
    view2131298243.setOnClickListener(null);
    view2131298243 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131298253.setOnClickListener(null);
    view2131298253 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
    view2131298241.setOnClickListener(null);
    view2131298241 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;

    // Cleared last, after every use of the local copy, which marks this binding as spent for the
    // check at the top.
    this.target = null;
  }
}
