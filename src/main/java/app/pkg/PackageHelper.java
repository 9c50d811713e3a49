/*
 * Wraps PackageManager lookups for a fixed Context and decides whether the calling process is an
 * instant app. The lookup methods pass straight through and let NameNotFoundException reach the
 * caller. isInstantApp answers for this process from a result cached in InstantAppState under a
 * class lock, and answers for a foreign caller by resolving its UID to a package name.
 */
package app.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.RecentlyNonNull;

import util.InstantAppState;

public class PackageHelper {

    @RecentlyNonNull
    public final Context context;

    public PackageHelper(@RecentlyNonNull Context context) {
        this.context = context;
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence getApplicationLabel(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0)
        );
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isInstantApp() {
        // When the binder caller is this process itself, the answer depends only on this app and
        // can be cached.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            boolean isInstantApp;
            // The result is cached for the current application context
            synchronized (InstantAppState.class) {
                Context applicationContext = context.getApplicationContext();
                Context cachedContext = InstantAppState.cachedContext;
                Boolean cachedValue;
                // A cached value is reused only if it was computed for the very same application
                // context object, compared by identity; otherwise it is recomputed.
                if (cachedContext != null && (cachedValue = InstantAppState.cachedInstantApp) != null
                        && cachedContext == applicationContext) {
                    isInstantApp = cachedValue;
                } else {
                    // Clears the stale value first, so an exception thrown below does not leave an
                    // old answer paired with a new context.
                    InstantAppState.cachedInstantApp = null;
                    if (InstantAppState.isInstantAppApiAvailable()) {
                        InstantAppState.cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
                    } else {
                        // Without the platform API, look for the instant apps runtime class
                        try {
                            // If the class loads, the app is taken to be running inside the
                            // instant apps runtime; ClassNotFoundException means it is not.
                            context.getClassLoader()
                                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                            InstantAppState.cachedInstantApp = Boolean.TRUE;
                        } catch (ClassNotFoundException e) {
                            InstantAppState.cachedInstantApp = Boolean.FALSE;
                        }
                    }
                    InstantAppState.cachedContext = applicationContext;
                    isInstantApp = InstantAppState.cachedInstantApp;
                }
            }
            return isInstantApp;
        }
        // For a caller in another process, the UID is mapped to a package name; without the
        // platform API, or when the UID has no name, the result is false.
        if (InstantAppState.isInstantAppApiAvailable()) {
            String callerPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callerPackage != null) {
                return context.getPackageManager().isInstantApp(callerPackage);
            }
        }
        return false;
    }
}
