/*
 * Static cache for the instant-app check; cachedInstantApp is boxed, so it can also be null.
 */
package util;

import android.content.Context;
import android.os.Build;

/**
 * The cached answer of PackageHelper.isInstantApp, kept per application context.
 */
public class InstantAppState {

    public static Context cachedContext;
    public static Boolean cachedInstantApp;

    /** PackageManager.isInstantApp is there from API 26. */
    public static boolean isInstantAppApiAvailable() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
