package app.ads;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class App extends MultiDexApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The empty callback ignores the initialization result.
        i5.o_2.n(this, new n5.c_2() {
            @Override
            public void a(n5.b_2 status) {
            }
        });
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("7dd25e96-ca5b-4ee6-9b21-73f44a7d108a");
    }
}
