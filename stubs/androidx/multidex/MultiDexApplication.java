package androidx.multidex;

import android.app.Application;

/**
 * Stand-in for AndroidX's MultiDexApplication: an Application base; one dex needs no loading here.
 */
public class MultiDexApplication extends Application {
}
