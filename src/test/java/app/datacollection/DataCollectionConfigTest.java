/*
 * Stores false under the data-collection key in device-protected preferences named for the
 * persistence key "key". It then checks that a new DataCollectionConfig for that key reports
 * collection disabled.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data-collection flag stored in device-protected storage is the one that the config reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    @Test
    public void readsTheFlagStoredInDeviceProtectedStorage() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the config is built.
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:key", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        assertFalse(new DataCollectionConfig(app, "key", null).dataCollectionEnabled.get());
    }
}
