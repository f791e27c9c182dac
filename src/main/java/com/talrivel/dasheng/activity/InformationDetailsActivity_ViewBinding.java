// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;

/**
 * Connects twelve views of the InformationDetailsActivity layout to fields. Taps on the back icon,
 * the share icon and the share button all go to one onViewClicked(View) method.
 */
public class InformationDetailsActivity_ViewBinding implements Unbinder {
  private InformationDetailsActivity target;

  /**
   * There is one stored view per clickable id, so unbind can remove each listener after the fields
   * are nulled.
   */
  private View viewivback;

  private View viewinfoshare;

  private View viewbtnshare;

  @UiThread
  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This lookup binds both a field and a click, so the found view is cast and reused rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewivback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the shared handler switch on its id; apart from that, the
        // three listeners are identical.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_share, "field 'infoShare' and method 'onViewClicked'");
    target.infoShare = Utils.castView(view, R.id.info_share, "field 'infoShare'", ImageView.class);
    viewinfoshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // This view is looked up and cast as an ImageView, so the view under tv_headline must be an
    // ImageView.
    target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", ImageView.class);
    target.tvRichText = Utils.findRequiredViewAsType(source, R.id.tv_rich_text, "field 'tvRichText'", TextView.class);
    // It is cast to TextView, so any TextView subclass in the layout, such as a Button, passes the
    // check.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", TextView.class);
    viewbtnshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendation = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recommendation'", TextView.class);
    // Both of these are required lookups, so the layout must include them.
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
    target.llInformatinoDetails = Utils.findRequiredViewAsType(source, R.id.ll_informatino_details, "field 'llInformatinoDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer points at a discarded
    // layout.
    target.ivBack = null;
    target.infoShare = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvHeadline = null;
    target.tvRichText = null;
    target.btn_share = null;
    target.recommendation = null;
    target.rcl = null;
    target.nodata_lin = null;
    target.llInformatinoDetails = null;

    // The listeners are removed last, because the stored views, not the nulled activity fields,
    // are what still reference them.
    viewivback.setOnClickListener(null);
    viewivback = null;
    viewinfoshare.setOnClickListener(null);
    viewinfoshare = null;
    viewbtnshare.setOnClickListener(null);
    viewbtnshare = null;
  }
}
