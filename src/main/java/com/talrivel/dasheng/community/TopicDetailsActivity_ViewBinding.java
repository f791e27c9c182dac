/*
 * Butter Knife binding for TopicDetailsActivity. The constructor fills ten view fields from
 * required ids and attaches a click handler to toClass_lin that calls target.onViewClicked. unbind
 * sets the fields to null, removes that listener and clears target, so unbind can be called only
 * once.
 */
package com.talrivel.dasheng.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class TopicDetailsActivity_ViewBinding<T extends TopicDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View toClassLinClickView;

  public TopicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", ImageView.class);
    target.classIcon = Utils.findRequiredViewAsType(source, R.id.class_icon, "field 'classIcon'", SimpleDraweeView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.topicCommentNum = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'topicCommentNum'", TextView.class);
    target.topicLikeNum = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'topicLikeNum'", TextView.class);
    target.topicShareNum = Utils.findRequiredViewAsType(source, R.id.topic_share_num, "field 'topicShareNum'", ImageView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.topic_comment_list_view, "field 'commentListView'", RecyclerView.class);
    target.commentListRefresh = Utils.findRequiredViewAsType(source, R.id.comment_list_refresh, "field 'commentListRefresh'", BGARefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.toClass_lin, "field 'toClassLin' and method 'onViewClicked'");
    target.toClassLin = Utils.castView(view, R.id.toClass_lin, "field 'toClassLin'", LinearLayout.class);
    toClassLinClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.report = null;
    target.classIcon = null;
    target.className = null;
    target.topicCommentNum = null;
    target.topicLikeNum = null;
    target.topicShareNum = null;
    target.commentListView = null;
    target.commentListRefresh = null;
    target.toClassLin = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    toClassLinClickView.setOnClickListener(null);
    toClassLinClickView = null;

    this.target = null;
  }
}
