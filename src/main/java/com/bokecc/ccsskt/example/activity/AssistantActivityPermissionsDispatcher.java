/*
 * Starts the activity's preview only when both camera and microphone permissions are held.
 * startPreviewWithCheck runs startPreview at once when they are granted; otherwise it either hands
 * the activity a rationale request to show or asks the system directly with request code 0. The
 * activity has to pass its permission result to onRequestPermissionsResult, which starts the
 * preview on a full grant and reports a permanent denial through onNeverAskAgain.
 */
package com.bokecc.ccsskt.example.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AssistantActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTPREVIEW =
      new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private static final int REQUEST_STARTPREVIEW = 0;

  private AssistantActivityPermissionsDispatcher() {}

  static void startPreviewWithCheck(AssistantActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPREVIEW)) {
      target.startPreview();
    } else {
      // The rationale path defers the system prompt until the activity calls proceed on the
      // request it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPREVIEW)) {
        target.showRationale(new StartPreviewPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTPREVIEW, REQUEST_STARTPREVIEW);
      }
    }
  }

  static void onRequestPermissionsResult(AssistantActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPREVIEW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPreview();
        } else {
          // After a denial, a false rationale answer means the user chose not to be asked again,
          // so only that case calls onNeverAskAgain; an ordinary denial does nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPREVIEW)) {
            target.onNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class StartPreviewPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding the activity alive; proceed quietly
     * does nothing once the activity has been collected.
     */
    private final WeakReference<AssistantActivity> weakTarget;

    private StartPreviewPermissionRequest(AssistantActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AssistantActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPREVIEW, REQUEST_STARTPREVIEW);
    }

    @Override
    public void cancel() {
    }
  }
}
