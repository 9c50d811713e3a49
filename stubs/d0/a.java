package d0;

import android.content.Context;

/**
 * Stand-in for AndroidX's ContextCompat (shrunk name {@code d0.a}): the permission check.
 */
public class a {

    /** checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
