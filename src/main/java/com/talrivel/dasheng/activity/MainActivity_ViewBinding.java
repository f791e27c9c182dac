/*
 * ButterKnife binding for MainActivity. The constructor looks up each tab view in the given root
 * view and stores it in the activity's fields. It also sends clicks on the four tab containers to
 * onViewClicked, and unbind undoes all of this. The constructor has to run before MainActivity
 * touches any of these views, and unbind may run only once.
 */
package com.talrivel.dasheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The container views are also kept here, so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View viewMainOneLin;

  private View viewMainTwoLin;

  private View viewMainThreeLin;

  private View viewMainFiveLin;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
    target.mainOneImg = Utils.findRequiredViewAsType(source, R.id.main_one_img, "field 'mainOneImg'", ImageView.class);
    target.mainOneTv = Utils.findRequiredViewAsType(source, R.id.main_one_tv, "field 'mainOneTv'", TextView.class);
    // findRequiredView followed by castView is used where a view is needed both as a field and as
    // a click target; the local view is reused for each container.
    view = Utils.findRequiredView(source, R.id.main_one_lin, "field 'mainOneLin' and method 'onViewClicked'");
    target.mainOneLin = Utils.castView(view, R.id.main_one_lin, "field 'mainOneLin'", LinearLayout.class);
    viewMainOneLin = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTwoImg = Utils.findRequiredViewAsType(source, R.id.main_two_img, "field 'mainTwoImg'", ImageView.class);
    target.mainTwoTv = Utils.findRequiredViewAsType(source, R.id.main_two_tv, "field 'mainTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_two_lin, "field 'mainTwoLin' and method 'onViewClicked'");
    target.mainTwoLin = Utils.castView(view, R.id.main_two_lin, "field 'mainTwoLin'", LinearLayout.class);
    viewMainTwoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainThreeImg = Utils.findRequiredViewAsType(source, R.id.main_three_img, "field 'mainThreeImg'", ImageView.class);
    target.mainThreeTv = Utils.findRequiredViewAsType(source, R.id.main_three_tv, "field 'mainThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_three_lin, "field 'mainThreeLin' and method 'onViewClicked'");
    target.mainThreeLin = Utils.castView(view, R.id.main_three_lin, "field 'mainThreeLin'", LinearLayout.class);
    viewMainThreeLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainFiveImg = Utils.findRequiredViewAsType(source, R.id.main_five_img, "field 'mainFiveImg'", ImageView.class);
    target.mainFiveTv = Utils.findRequiredViewAsType(source, R.id.main_five_tv, "field 'mainFiveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_five_lin, "field 'mainFiveLin' and method 'onViewClicked'");
    target.mainFiveLin = Utils.castView(view, R.id.main_five_lin, "field 'mainFiveLin'", LinearLayout.class);
    viewMainFiveLin = view;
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
    // A second unbind throws here instead of failing later on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainFragment = null;
    target.mainOneImg = null;
    target.mainOneTv = null;
    target.mainOneLin = null;
    target.mainTwoImg = null;
    target.mainTwoTv = null;
    target.mainTwoLin = null;
    target.mainThreeImg = null;
    target.mainThreeTv = null;
    target.mainThreeLin = null;
    target.mainFiveImg = null;
    target.mainFiveTv = null;
    target.mainFiveLin = null;

    // Clearing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    viewMainOneLin.setOnClickListener(null);
    viewMainOneLin = null;
    viewMainTwoLin.setOnClickListener(null);
    viewMainTwoLin = null;
    viewMainThreeLin.setOnClickListener(null);
    viewMainThreeLin = null;
    viewMainFiveLin.setOnClickListener(null);
    viewMainFiveLin = null;

    this.target = null;
  }
}
