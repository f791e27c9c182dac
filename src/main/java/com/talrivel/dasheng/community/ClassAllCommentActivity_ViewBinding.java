// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.talrivel.dasheng.R;

/**
 * Butter Knife binding: the constructor fills three fields of the activity from source, and unbind
 * clears them.
 */
public class ClassAllCommentActivity_ViewBinding implements Unbinder {
  private ClassAllCommentActivity target;

  @UiThread
  public ClassAllCommentActivity_ViewBinding(final ClassAllCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the id is absent
    // or the view has another type.
    target.allCommentListRefresh = Utils.findRequiredViewAsType(source, R.id.all_comment_list_refresh, "field 'allCommentListRefresh'", BGARefreshLayout.class);
    target.allCommentListView = Utils.findRequiredViewAsType(source, R.id.all_comment_list_view, "field 'allCommentListView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAllCommentActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCommentListRefresh = null;
    target.allCommentListView = null;
    target.back = null;
  }
}
