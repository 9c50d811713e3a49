/*
 * Provides one process-wide PackageHelper, created lazily on first request and shared by all later
 * callers.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class PackageHelperProvider {
    public static PackageHelperProvider instance = new PackageHelperProvider();
    public PackageHelper helper = null;

    @RecentlyNonNull
    public static PackageHelper getHelper(@RecentlyNonNull Context context) {
        PackageHelperProvider provider = PackageHelperProvider.instance;
        PackageHelper result;

        synchronized (provider) {
            if (provider.helper == null) {
                // Prefers the application context so that the shared helper does not hold on to a
                // short-lived Activity; it falls back to the given context when that is null.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

                provider.helper = new PackageHelper(appContext);
            }
            result = provider.helper;
        }
        return result;
    }
}
