// Stand-in for pub.devrel:easypermissions 2.x (not served). Real permission checks; a request shows the
// rationale first when the system says so (cancel = denied), then asks through ActivityCompat or the
// support Fragment. onRequestPermissionsResult reports granted/denied lists to PermissionCallbacks and,
// when all were granted, runs the receivers' @AfterPermissionGranted methods for that code (only
// methods without parameters can be run).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * A request for permissions that are already held still goes to the system here; the library
     * instead reports them as granted at once, without asking.
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode, final String... perms) {
        boolean explain = false;
        for (String p : perms) explain |= ActivityCompat.shouldShowRequestPermissionRationale(host, p);
        request(host, host, explain, rationale, requestCode, perms, () -> ActivityCompat.requestPermissions(host, perms, requestCode));
    }

    public static void requestPermissions(final Fragment host, String rationale, final int requestCode, final String... perms) {
        boolean explain = false;
        for (String p : perms) explain |= host.shouldShowRequestPermissionRationale(p);
        request(host.getActivity(), host, explain, rationale, requestCode, perms, () -> host.requestPermissions(perms, requestCode));
    }

    private static void request(Context ctx, final Object host, boolean explain, String rationale, final int code, final String[] perms, final Runnable ask) {
        if (!explain) {
            ask.run();
            return;
        }
        new AlertDialog.Builder(ctx).setMessage(rationale).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> ask.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (host instanceof PermissionCallbacks) ((PermissionCallbacks) host).onPermissionsDenied(code, Arrays.asList(perms));
                }).show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object r : receivers) {
            if (r instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) r).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) r).onPermissionsDenied(requestCode, denied);
            }
            if (denied.isEmpty() && !granted.isEmpty()) runAnnotated(r, requestCode);
        }
    }

    private static void runAnnotated(Object r, int requestCode) {
        for (Class<?> c = r.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                AfterPermissionGranted a = m.getAnnotation(AfterPermissionGranted.class);
                // Annotated methods that take parameters are skipped silently here, whereas the
                // library throws a RuntimeException for them.
                if (a == null || a.value() != requestCode || m.getParameterTypes().length > 0) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(r);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
