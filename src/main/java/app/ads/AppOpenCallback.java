package app.ads;

import android.util.Log;

import com.pesonal.adsdk.AppOpenManager;

/**
 * Keeps AppOpenManager's show state in step with the ad's full-screen lifecycle.
 */
public class AppOpenCallback extends i5.l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(i5.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        appOpenManager.isShowingAd = true;
    }

    @Override
    public void a() {
        // The ad and flag are cleared before fetchAd, so the next load starts from an empty slot.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }
}
