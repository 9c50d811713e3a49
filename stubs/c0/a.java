package c0;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ActivityCompat (shrunk name {@code c0.a}): the permission request.
 */
public class a {

    /** requestPermissions: the answer comes to the activity's onRequestPermissionsResult. */
    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
