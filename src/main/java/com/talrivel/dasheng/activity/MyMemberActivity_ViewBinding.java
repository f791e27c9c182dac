/*
 * Connects MyMemberActivity to its layout. The constructor looks up each required view in source
 * by id and stores it in the matching target field. It gives the goon_pay_member, member_list_back
 * and open_now views debouncing click listeners that all forward to target.onViewClicked, which
 * tells them apart by view id. unbind undoes this by nulling every bound field, detaching the
 * three listeners and dropping target, and a second unbind throws IllegalStateException.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are held in these fields only so that unbind can detach them;
   * each is set in the constructor right after its lookup.
   */
  private View view2131297300;

  private View view2131298267;

  private View view2131298396;

  public MyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noOpenLayout = Utils.findRequiredViewAsType(source, R.id.no_open_layout, "field 'noOpenLayout'", RelativeLayout.class);
    target.meAvatorSimg = Utils.findRequiredViewAsType(source, R.id.me_avator_simg, "field 'meAvatorSimg'", ImageView.class);
    target.memberUserName = Utils.findRequiredViewAsType(source, R.id.member_userName, "field 'memberUserName'", TextView.class);
    target.memberLastTime = Utils.findRequiredViewAsType(source, R.id.member_last_time, "field 'memberLastTime'", TextView.class);
    target.yesOpenLayout = Utils.findRequiredViewAsType(source, R.id.yes_open_layout, "field 'yesOpenLayout'", LinearLayout.class);
    target.openMemberRecord = Utils.findRequiredViewAsType(source, R.id.open_member_record, "field 'openMemberRecord'", RecyclerView.class);
    // stateMemberRefresh is bound to R.id.state_member_view, the same id that the activity's
    // injectTarget looks up.
    target.stateMemberRefresh = Utils.findRequiredViewAsType(source, R.id.state_member_view, "field 'stateMemberRefresh'", BGARefreshLayout.class);
    // goon_pay_member is both a field and a click source, so it is looked up once as a plain View
    // and cast to TextView for the field, while the uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.goon_pay_member, "field 'goonPayMember' and method 'onViewClicked'");
    target.goonPayMember = Utils.castView(view, R.id.goon_pay_member, "field 'goonPayMember'", TextView.class);
    view2131297300 = view;
    // The debouncing wrapper ignores further clicks until the main thread has handled the current
    // one, and it is used for all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberEnd = Utils.findRequiredViewAsType(source, R.id.member_end, "field 'memberEnd'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_now, "method 'onViewClicked'");
    view2131298396 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noOpenLayout = null;
    target.meAvatorSimg = null;
    target.memberUserName = null;
    target.memberLastTime = null;
    target.yesOpenLayout = null;
    target.openMemberRecord = null;
    target.stateMemberRefresh = null;
    target.goonPayMember = null;
    target.memberEnd = null;
    target.tv1 = null;
    target.tv2 = null;
    target.noRecord = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity after unbind.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131298396.setOnClickListener(null);
    view2131298396 = null;

    this.target = null;
  }
}
