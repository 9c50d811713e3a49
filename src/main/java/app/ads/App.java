/*
 * Application class that stores itself in a static field, then starts the AdMob and Audience
 * Network SDKs once per process, before any activity runs.
 */
package app.ads;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class App extends MultiDexApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The completion listener is empty, so nothing waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("7dd25e96-ca5b-4ee6-9b21-73f44a7d108a");
    }
}
