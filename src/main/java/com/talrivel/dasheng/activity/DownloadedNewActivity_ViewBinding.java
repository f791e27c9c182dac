/*
 * Connects DownloadedNewActivity to its layout through ButterKnife. The constructor finds each
 * required view in the source view, casts it and assigns it to the activity's field. Five views
 * get a debounced click listener, and every listener calls the one onViewClicked method, which
 * branches on the view id. The clickable views are also kept here so unbind can detach their
 * listeners; unbind then clears the activity's fields and the target, and may only be called once.
 */
package com.talrivel.dasheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.dasheng.R;

public class DownloadedNewActivity_ViewBinding<T extends DownloadedNewActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the back and more
   * views have no matching field on the activity.
   */
  private View downloadEditView;

  private View allCkbView;

  private View downloadedDelView;

  private View downloadEdTitleBackView;

  private View downloadingMoreView;

  public DownloadedNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description in its message if the layout lacks the
    // id, so a missing view fails here rather than later.
    target.downloadEdTitle = Utils.findRequiredViewAsType(source, R.id.download_ed_title, "field 'downloadEdTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.download_ed_edit, "field 'downloadEdEdit' and method 'onViewClicked'");
    target.downloadEdEdit = Utils.castView(view, R.id.download_ed_edit, "field 'downloadEdEdit'", TextView.class);
    downloadEditView = view;
    // DebouncingOnClickListener drops quick repeated clicks, so a double tap runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downloadedRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloaded_recyclerView, "field 'downloadedRecyclerView'", RecyclerView.class);
    target.cachingSpace = Utils.findRequiredViewAsType(source, R.id.caching_space, "field 'cachingSpace'", TextView.class);
    target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_ckb, "field 'allCkb' and method 'onViewClicked'");
    target.allCkb = Utils.castView(view, R.id.all_ckb, "field 'allCkb'", CheckBox.class);
    allCkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloaded_del, "field 'downloadedDel' and method 'onViewClicked'");
    target.downloadedDel = Utils.castView(view, R.id.downloaded_del, "field 'downloadedDel'", Button.class);
    downloadedDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and more views are looked up only to attach the click listener; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.download_ed_title_back, "method 'onViewClicked'");
    downloadEdTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_more, "method 'onViewClicked'");
    downloadingMoreView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downloadEdTitle = null;
    target.downloadEdEdit = null;
    target.downloadedRecyclerView = null;
    target.cachingSpace = null;
    target.usableSpace = null;
    target.allCkb = null;
    target.downloadedDel = null;

    // Listeners are cleared before the references are dropped, so the views no longer reach the
    // activity through onViewClicked.
    downloadEditView.setOnClickListener(null);
    downloadEditView = null;
    allCkbView.setOnClickListener(null);
    allCkbView = null;
    downloadedDelView.setOnClickListener(null);
    downloadedDelView = null;
    downloadEdTitleBackView.setOnClickListener(null);
    downloadEdTitleBackView = null;
    downloadingMoreView.setOnClickListener(null);
    downloadingMoreView = null;

    this.target = null;
  }
}
