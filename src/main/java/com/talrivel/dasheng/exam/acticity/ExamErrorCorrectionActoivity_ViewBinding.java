/*
 * Binds ExamErrorCorrectionActoivity's views by id and sends clicks on the back and right title
 * buttons to its onViewClicked through debouncing listeners. The two clickable views are also kept
 * here so that unbind can detach their listeners later. unbind clears every bound field and
 * listener, and it may only be called once.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.dasheng.R;

public class ExamErrorCorrectionActoivity_ViewBinding<T extends ExamErrorCorrectionActoivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View publicTitleBackView;

  private View publicTitleRightView;

  public ExamErrorCorrectionActoivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.public_title_back, "field 'publicTitleBack' and method 'onViewClicked'");
    target.publicTitleBack = Utils.castView(view, R.id.public_title_back, "field 'publicTitleBack'", ImageView.class);
    publicTitleBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_title_right, "field 'publicTitleRight' and method 'onViewClicked'");
    target.publicTitleRight = Utils.castView(view, R.id.public_title_right, "field 'publicTitleRight'", ImageView.class);
    publicTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicTitleRel = Utils.findRequiredViewAsType(source, R.id.public_title_rel, "field 'publicTitleRel'", RelativeLayout.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publicTitleBack = null;
    target.publicTitle = null;
    target.publicTitleRight = null;
    target.publicTitleRel = null;
    target.mPhotosSnpl = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    publicTitleBackView.setOnClickListener(null);
    publicTitleBackView = null;
    publicTitleRightView.setOnClickListener(null);
    publicTitleRightView = null;

    this.target = null;
  }
}
