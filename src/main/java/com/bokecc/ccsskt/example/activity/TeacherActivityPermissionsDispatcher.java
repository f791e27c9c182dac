/*
 * Runs TeacherActivity.startPreview only once camera, audio recording and external storage read
 * and write are all granted. startPreviewWithCheck calls it at once if all four are held and
 * otherwise asks the system under code 5. The activity must forward results to
 * onRequestPermissionsResult, which calls startPreview only after a full grant; a refusal or any
 * other code calls nothing.
 */
package com.bokecc.ccsskt.example.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TeacherActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTPREVIEW = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STARTPREVIEW = 5;

  private TeacherActivityPermissionsDispatcher() {
  }

  static void startPreviewWithCheck(@NonNull TeacherActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPREVIEW)) {
      target.startPreview();
    } else  {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPREVIEW, REQUEST_STARTPREVIEW);
    }
  }

  static void onRequestPermissionsResult(@NonNull TeacherActivity target, int requestCode,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPREVIEW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startPreview();
        }
        break;
      default:
        break;
    }
  }
}
