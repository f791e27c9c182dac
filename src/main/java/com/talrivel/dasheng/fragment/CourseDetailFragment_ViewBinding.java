/*
 * Connects the course detail fragment's layout to its fields and sends clicks from seven views to
 * one onViewClicked method on the fragment. The constructor walks the source view in a fixed order
 * and assigns typed views (TextViews, RecyclerViews, layouts, an ImageView) to the target. For
 * each clickable view it also stores the view privately and attaches a debounced listener. unbind
 * reverses both steps, and a second call throws.
 */
package com.talrivel.dasheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class CourseDetailFragment_ViewBinding<T extends CourseDetailFragment> implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, and a null value marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Private copies of the seven clickable views, kept only for removing their listeners in unbind.
   * takeCouponView and linearChooseView have no matching field on the target.
   */
  private View freeAuditionRlView;

  private View goPlayView;

  private View memberBtnView;

  private View openAdvisoryView;

  private View courseAgreementView;

  private View takeCouponView;

  private View linearChooseView;

  /**
   * Each lookup is required. A missing id, or a view whose class differs from the one requested,
   * makes Utils throw with the quoted description, so layout edits to these ids surface while the
   * fragment's view is being bound.
   */
  public CourseDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.courseDetailCourseName = Utils.findRequiredViewAsType(source, R.id.course_detail_course_name, "field 'courseDetailCourseName'", TextView.class);
    target.courseTeachers = Utils.findRequiredViewAsType(source, R.id.course_detail_teachers, "field 'courseTeachers'", TextView.class);
    target.courseDetailValidDay = Utils.findRequiredViewAsType(source, R.id.course_detail_validDay, "field 'courseDetailValidDay'", TextView.class);
    target.courseDetailUpdateTo = Utils.findRequiredViewAsType(source, R.id.course_detail_update_to, "field 'courseDetailUpdateTo'", TextView.class);
    target.allStudyNum = Utils.findRequiredViewAsType(source, R.id.all_study_num, "field 'allStudyNum'", TextView.class);
    // Both RecyclerViews are only looked up here. Adapters and layout managers are not set in this
    // class.
    target.courseTeacherListView = Utils.findRequiredViewAsType(source, R.id.course_detail_teacher_list_view, "field 'courseTeacherListView'", RecyclerView.class);
    target.courseActivityListView = Utils.findRequiredViewAsType(source, R.id.course_detail_activity_list_view, "field 'courseActivityListView'", RecyclerView.class);
    // The free-audition row must be a RelativeLayout. It is fetched once, cast for the target
    // field, then reused as the click source.
    view = Utils.findRequiredView(source, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl' and method 'onViewClicked'");
    target.courseDetailFreeAuditionRl = Utils.castView(view, R.id.course_detail_free_audition_rl, "field 'courseDetailFreeAuditionRl'", RelativeLayout.class);
    freeAuditionRlView = view;
    // Each listener forwards the clicked view to the same onViewClicked, which has to distinguish
    // the seven sources by the view it receives. Debouncing ignores a click that arrives while a
    // previous debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseContent = Utils.findRequiredViewAsType(source, R.id.course_detail_brief_content, "field 'courseContent'", TextView.class);
    target.courseService = Utils.findRequiredViewAsType(source, R.id.course_detail_service, "field 'courseService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_play, "field 'goPlay' and method 'onViewClicked'");
    target.goPlay = Utils.castView(view, R.id.go_play, "field 'goPlay'", TextView.class);
    goPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseDetailIsFree = Utils.findRequiredViewAsType(source, R.id.course_detail_is_free, "field 'courseDetailIsFree'", TextView.class);
    target.memberMsg = Utils.findRequiredViewAsType(source, R.id.member_msg, "field 'memberMsg'", TextView.class);
    // member_btn and open_advisory are clickable LinearLayouts. Their ids must resolve to
    // LinearLayout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.member_btn, "field 'memberBtn' and method 'onViewClicked'");
    target.memberBtn = Utils.castView(view, R.id.member_btn, "field 'memberBtn'", LinearLayout.class);
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_advisory, "field 'open_advisory' and method 'onViewClicked'");
    target.open_advisory = Utils.castView(view, R.id.open_advisory, "field 'open_advisory'", LinearLayout.class);
    openAdvisoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // choose_coursed and not_choose are looked up without listeners, so this binding gives them no
    // click handling of their own.
    target.choose_coursed = Utils.findRequiredViewAsType(source, R.id.choose_coursed, "field 'choose_coursed'", LinearLayout.class);
    target.not_choose = Utils.findRequiredViewAsType(source, R.id.not_choose, "field 'not_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_agreement, "field 'course_agreement' and method 'onViewClicked'");
    target.course_agreement = Utils.castView(view, R.id.course_agreement, "field 'course_agreement'", TextView.class);
    courseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coursedetail_money = Utils.findRequiredViewAsType(source, R.id.coursedetail_money, "field 'coursedetail_money'", TextView.class);
    // take_coupon and linear_choose are bound for clicks only. The fragment gets no field for them
    // and sees them only as the onViewClicked argument.
    view = Utils.findRequiredView(source, R.id.take_coupon, "method 'onViewClicked'");
    takeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_choose, "method 'onViewClicked'");
    linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any work. A repeated unbind
    // therefore throws IllegalStateException rather than nulling fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's hold on the view hierarchy.
    target.courseDetailCourseName = null;
    target.courseTeachers = null;
    target.courseDetailValidDay = null;
    target.courseDetailUpdateTo = null;
    target.allStudyNum = null;
    target.courseTeacherListView = null;
    target.courseActivityListView = null;
    target.courseDetailFreeAuditionRl = null;
    target.courseContent = null;
    target.courseService = null;
    target.goPlay = null;
    target.courseDetailIsFree = null;
    target.memberMsg = null;
    target.memberBtn = null;
    target.open_advisory = null;
    target.choose_coursed = null;
    target.not_choose = null;
    target.course_agreement = null;
    target.coursedetail_money = null;

    // Detaching the listeners removes the anonymous classes that still capture the fragment. These
    // views are never null here, since an instance exists only if the constructor assigned each
    // one.
    freeAuditionRlView.setOnClickListener(null);
    freeAuditionRlView = null;
    goPlayView.setOnClickListener(null);
    goPlayView = null;
    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
    openAdvisoryView.setOnClickListener(null);
    openAdvisoryView = null;
    courseAgreementView.setOnClickListener(null);
    courseAgreementView = null;
    takeCouponView.setOnClickListener(null);
    takeCouponView = null;
    linearChooseView.setOnClickListener(null);
    linearChooseView = null;
  }
}
