/*
 * Binds eight views of an InformationListActivity layout into the activity's fields and clears
 * them again on unbind. The constructor looks each view up by id under the given root and casts it
 * to the field's type. Unbind nulls every field and drops the target, so it can run only once per
 * binding.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.dasheng.R;

public class InformationListActivity_ViewBinding<T extends InformationListActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each lookup throws with a message naming the field if the id is absent under source or the
   * view has another type, so the layout must contain all eight ids.
   */
  public InformationListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rec_typelist = Utils.findRequiredViewAsType(source, R.id.rec_typelist, "field 'rec_typelist'", RecyclerView.class);
    target.rec_datalist = Utils.findRequiredViewAsType(source, R.id.rec_datalist, "field 'rec_datalist'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.all_lin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'all_lin'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.state_retry = Utils.findRequiredViewAsType(source, R.id.state_retry, "field 'state_retry'", ImageView.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rec_typelist = null;
    target.rec_datalist = null;
    target.ivBack = null;
    target.all_lin = null;
    target.refresh = null;
    target.nodata = null;
    target.state_retry = null;
    target.empty_message = null;

    this.target = null;
  }
}
