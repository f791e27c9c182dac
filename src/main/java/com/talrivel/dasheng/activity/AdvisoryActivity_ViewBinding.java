// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrivel.dasheng.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds five views in the source and assigns them to the activity's fields; unbind nulls the same
 * five and rejects a second call.
 */
public class AdvisoryActivity_ViewBinding implements Unbinder {
  private AdvisoryActivity target;

  @UiThread
  public AdvisoryActivity_ViewBinding(final AdvisoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another view type, so the layout must contain
    // all five.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // After this the activity's fields are null and must not be used.
    target.tvTitle = null;
    target.tv_phone = null;
    target.parent_layout = null;
    target.progressBar = null;
    target.back = null;

  }
}
