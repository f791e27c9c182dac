/*
 * Connects the eight annotated view fields of ClassDetailsActivity to the views with matching ids
 * under a source view, and clears them again. The constructor does all lookups at once; unbind
 * sets every field and the stored target to null.
 */
package com.talrivel.dasheng.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.dasheng.R;

public class ClassDetailsActivity_ViewBinding<T extends ClassDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, so a layout without
   * one of these views fails here rather than later.
   */
  public ClassDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.classDetailBack = Utils.findRequiredViewAsType(source, R.id.class_detail_back, "field 'classDetailBack'", ImageView.class);
    target.classDetailShare = Utils.findRequiredViewAsType(source, R.id.class_detail_share, "field 'classDetailShare'", ImageView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.classDetailAvatar = Utils.findRequiredViewAsType(source, R.id.class_detail_avatar, "field 'classDetailAvatar'", SimpleDraweeView.class);
    target.classDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.class_details_refresh, "field 'classDetailsRefresh'", BGARefreshLayout.class);
    target.classDetailsListView = Utils.findRequiredViewAsType(source, R.id.class_details_list, "field 'classDetailsListView'", RecyclerView.class);
    target.addClass = Utils.findRequiredViewAsType(source, R.id.add_class, "field 'addClass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: the target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classDetailBack = null;
    target.classDetailShare = null;
    target.addImg = null;
    target.addTv = null;
    target.classDetailAvatar = null;
    target.classDetailsRefresh = null;
    target.classDetailsListView = null;
    target.addClass = null;

    this.target = null;
  }
}
