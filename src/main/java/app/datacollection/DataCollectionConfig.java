/*
 * Resolves whether data collection is enabled by default and holds the answer in an AtomicBoolean.
 * The constructor picks a storage context, opens a SharedPreferences file keyed by persistenceKey,
 * and seeds the flag from defaultValue, which checks the preferences first, then the manifest
 * metadata, then falls back to true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import configuration.ConfigSource;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig {

    public final AtomicBoolean dataCollectionEnabled;
    public final SharedPreferences prefs;
    public final ConfigSource config;
    public final Context context;

    public DataCollectionConfig(Context context, String persistenceKey, ConfigSource config) {
        this.dataCollectionEnabled = new AtomicBoolean();
        Context storageContext = context;
        // From API 24 on, a context that is not already device-protected is swapped for its
        // device-protected storage context, so the preferences can be read before the user unlocks
        // the device.
        if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
            storageContext = context.createDeviceProtectedStorageContext();
        }
        this.context = storageContext;
        // Preferences are read from the same storage context as the package lookups
        this.prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.config = config;
        this.dataCollectionEnabled.set(this.defaultValue());
    }

    /**
     * A stored preference wins over manifest metadata, so a value written at runtime overrides the
     * packaged default.
     */
    private boolean defaultValue() {
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }

        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null) {
                        if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        // Reached when nothing is stored, the metadata lacks the key, or the package lookup
        // throws, so collection defaults to enabled.
        return true;
    }
}
