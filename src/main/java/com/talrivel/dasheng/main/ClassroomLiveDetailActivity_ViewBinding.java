/*
 * Binds ClassroomLiveDetailActivity's view fields to its layout and routes clicks on seven views
 * to its single onViewClicked, which has to tell them apart by view id. back and tv_joinBtn are
 * both fields and click targets. The other five click targets get no field on the activity and are
 * kept here only so unbind can detach their listeners. unbind clears every field and listener and
 * can run once.
 */
package com.talrivel.dasheng.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.dasheng.R;

public class ClassroomLiveDetailActivity_ViewBinding<T extends ClassroomLiveDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each private view field holds one click-wired view so that its listener can be removed later.
   */
  private View view2131296485;

  private View view2131299247;

  private View view2131296723;

  private View view2131296699;

  private View view2131296679;

  private View view2131296697;

  private View view2131296682;

  /**
   * Lookups run in order, and any missing id or wrong view type throws at once, leaving later
   * fields and listeners unset.
   */
  public ClassroomLiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleHead'", TextView.class);
    target.classroomAppBarLayout = Utils.findRequiredViewAsType(source, R.id.classroom_appBarLayout, "field 'classroomAppBarLayout'", AppBarLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.titleCourseName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleCourseName'", TextView.class);
    View view;
    // back is looked up once as a plain View and then cast, because the same object both fills the
    // field and receives the click listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Toolbar.class);
    view2131296485 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the re-enable posted
    // after the previous click has run. That flag is shared by all such listeners, so a quick
    // second tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.courseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.live_detail_tablayout, "field 'courseDetailTablayout'", SlidingTabLayout.class);
    target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_viewpager, "field 'courseDetailViewpager'", ViewPager.class);
    // The join button follows the same lookup-then-cast pattern as back.
    view = Utils.findRequiredView(source, R.id.tv_joinBtn, "field 'tvJoinBtn' and method 'onViewClicked'");
    target.tvJoinBtn = Utils.castView(view, R.id.tv_joinBtn, "field 'tvJoinBtn'", TextView.class);
    view2131299247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveDetailImage = Utils.findRequiredViewAsType(source, R.id.live_detail_image, "field 'liveDetailImage'", ImageView.class);
    target.classRMBTv = Utils.findRequiredViewAsType(source, R.id.class_RMB_tv, "field 'classRMBTv'", TextView.class);
    target.classPriceTv = Utils.findRequiredViewAsType(source, R.id.class_price_tv, "field 'classPriceTv'", TextView.class);
    target.classBuyNowTv = Utils.findRequiredViewAsType(source, R.id.class_buy_now_tv, "field 'classBuyNowTv'", TextView.class);
    target.classUnbuyLayout = Utils.findRequiredViewAsType(source, R.id.class_unbuy_layout, "field 'classUnbuyLayout'", LinearLayout.class);
    target.classBuyLayout = Utils.findRequiredViewAsType(source, R.id.class_buy_layout, "field 'classBuyLayout'", RadioGroup.class);
    // From here on, the five click targets are bound for onViewClicked only and have no matching
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.class_unbuy_consult, "method 'onViewClicked'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_go_buy_layout, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_buy_consult, "method 'onViewClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_feedback, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_buy_share, "method 'onViewClicked'");
    view2131296682 = view;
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
    // Calling unbind a second time throws, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the activity's references to the layout's views.
    target.titleHead = null;
    target.classroomAppBarLayout = null;
    target.titleName = null;
    target.tvTeacher = null;
    target.tvStudentCount = null;
    target.tvBuyCount = null;
    target.titleCourseName = null;
    target.back = null;
    target.tvLiveTime = null;
    target.courseDetailTablayout = null;
    target.courseDetailViewpager = null;
    target.tvJoinBtn = null;
    target.liveDetailImage = null;
    target.classRMBTv = null;
    target.classPriceTv = null;
    target.classBuyNowTv = null;
    target.classUnbuyLayout = null;
    target.classBuyLayout = null;

    // Each listener is detached before its field is cleared, since the field is the only handle to
    // that view.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131299247.setOnClickListener(null);
    view2131299247 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;

    // Cleared last, so the guard above treats the binding as done only after everything else is
    // released.
    this.target = null;
  }
}
