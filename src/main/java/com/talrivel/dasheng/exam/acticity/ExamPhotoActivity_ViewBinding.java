/*
 * Binds the photo screen: photo_pager to photoPager, photo_back to back, and a click on back to
 * onViewClicked(), which closes the activity. unbind clears both fields and the listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.talrivel.dasheng.exam.acticity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.talrivel.dasheng.R;

public class ExamPhotoActivity_ViewBinding<T extends ExamPhotoActivity> implements Unbinder {
  protected T target;

  private View view2131298513;

  public ExamPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.photo_back, "field 'back' and method 'onViewClicked'");
    // castView type-checks the view already found, so one lookup serves both the back field and
    // the click listener.
    target.back = Utils.castView(view, R.id.photo_back, "field 'back'", ImageView.class);
    view2131298513 = view;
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

    target.photoPager = null;
    target.back = null;

    // The listener is removed first, so the view no longer calls into the activity after
    // unbinding.
    view2131298513.setOnClickListener(null);
    view2131298513 = null;

    this.target = null;
  }
}
