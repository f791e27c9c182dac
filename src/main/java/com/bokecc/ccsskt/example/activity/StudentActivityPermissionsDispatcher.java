/*
 * Runs StudentActivity.doRequestMai only once camera and audio recording are both granted.
 * doRequestMaiWithCheck calls it at once when both are held, hands a request object to
 * showRationale when the system says an explanation is due, and otherwise asks the system under
 * code 4. The activity must forward its permission results to onRequestPermissionsResult, which
 * finishes the same call on grant.
 */
package com.bokecc.ccsskt.example.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudentActivityPermissionsDispatcher {
  private static final String[] PERMISSION_DOREQUESTMAI = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  /**
   * The result handler matches on this code, so any other permission request made by
   * StudentActivity needs a different code.
   */
  private static final int REQUEST_DOREQUESTMAI = 4;

  private StudentActivityPermissionsDispatcher() {
  }

  static void doRequestMaiWithCheck(@NonNull StudentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOREQUESTMAI)) {
      target.doRequestMai();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOREQUESTMAI)) {
      target.showRationale(new DoRequestMaiPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOREQUESTMAI, REQUEST_DOREQUESTMAI);
    }
  }

  static void onRequestPermissionsResult(@NonNull StudentActivity target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOREQUESTMAI:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.doRequestMai();
        } else  {
          // A denial with no rationale due is treated as a permanent refusal and reported through
          // onNeverAskAgain; an ordinary denial calls nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOREQUESTMAI)) {
            target.onNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Lets showRationale resume the flow through proceed; the activity is held weakly so a pending
   * rationale does not keep it alive, and proceed does nothing once it is gone.
   */
  private static final class DoRequestMaiPermissionRequest implements PermissionRequest {
    private final WeakReference<StudentActivity> weakTarget;

    private DoRequestMaiPermissionRequest(StudentActivity target) {
      this.weakTarget = new WeakReference<StudentActivity>(target);
    }

    @Override
    public void proceed() {
      StudentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOREQUESTMAI, REQUEST_DOREQUESTMAI);
    }

    @Override
    public void cancel() {
    }
  }
}
