/*
 * Calls the API 23 method directly, with no fallback for older platforms as AndroidX has.
 */
package androidx.core.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ActivityCompat: the permission request.
 */
public class ActivityCompat {

    /** The answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
