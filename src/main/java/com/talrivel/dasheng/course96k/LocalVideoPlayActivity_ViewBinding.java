// Generated code from Butter Knife. Do not modify!
package com.talrivel.dasheng.course96k;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.peldetec.videomodule.player.PlayerView;
import com.talrivel.dasheng.R;

/**
 * Sets the activity's playerView from the source view when built and clears it on unbind; target
 * being null marks the binding as released.
 */
public class LocalVideoPlayActivity_ViewBinding implements Unbinder {
  private LocalVideoPlayActivity target;

  @UiThread
  public LocalVideoPlayActivity_ViewBinding(final LocalVideoPlayActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a PlayerView, naming the field in the
    // message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoPlayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
