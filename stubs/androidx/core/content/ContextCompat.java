/*
 * Needs API 23 here; AndroidX's version works on older platforms.
 */
package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for AndroidX's ContextCompat: the permission check.
 */
public class ContextCompat {

    /** PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
