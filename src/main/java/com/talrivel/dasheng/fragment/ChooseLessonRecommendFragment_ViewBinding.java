// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import com.youth.banner.Banner;

/**
 * Binds the views of a ChooseLessonRecommendFragment from its root view in the constructor and
 * releases them in unbind. Both click targets route to the fragment's single onViewClicked(View),
 * which has to tell them apart by view id.
 */
public class ChooseLessonRecommendFragment_ViewBinding implements Unbinder {
  private ChooseLessonRecommendFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * have been cleared.
   */
  private View viewcourserecommendmore;

  private View viewbeginpersonalcustom;

  @UiThread
  public ChooseLessonRecommendFragment_ViewBinding(final ChooseLessonRecommendFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has a different
    // type, so the layout must contain all five views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recommendCourseRec = Utils.findRequiredViewAsType(source, R.id.recommend_course_rec, "field 'recommendCourseRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_recommend_more, "field 'courseRecommendMore' and method 'onViewClicked'");
    target.courseRecommendMore = Utils.castView(view, R.id.course_recommend_more, "field 'courseRecommendMore'", TextView.class);
    viewcourserecommendmore = view;
    // DebouncingOnClickListener drops further clicks that come in rapid succession, shared across
    // all such listeners, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.begin_personal_custom, "field 'beginPersonalCustom' and method 'onViewClicked'");
    target.beginPersonalCustom = Utils.castView(view, R.id.begin_personal_custom, "field 'beginPersonalCustom'", TextView.class);
    viewbeginpersonalcustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beginRecommendToPersonal = Utils.findRequiredViewAsType(source, R.id.begin_recommend_to_personal, "field 'beginRecommendToPersonal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLessonRecommendFragment target = this.target;
    // A second unbind throws instead of passing silently, because the fields below would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recommendCourseRec = null;
    target.courseRecommendMore = null;
    target.beginPersonalCustom = null;
    target.beginRecommendToPersonal = null;

    // The listeners are removed because the anonymous classes hold the fragment; leaving them in
    // place would keep it reachable from the views.
    viewcourserecommendmore.setOnClickListener(null);
    viewcourserecommendmore = null;
    viewbeginpersonalcustom.setOnClickListener(null);
    viewbeginpersonalcustom = null;
  }
}
