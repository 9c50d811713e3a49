package com.pesonal.adsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's app-open ad manager: made, it fetches an ad, and every fetch ends on
 * the main thread with no ad (no fill), so {@code appOpenAd} stays null and none is ever shown.
 */
public class AppOpenManager {
    /** Simple names of the activities over which no app-open ad is shown. */
    public static List<String> excludedActivities = new ArrayList<>();

    public boolean isShowingAd = false;
    public Object appOpenAd;

    public AppOpenManager() {
        fetchAd();
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                appOpenAd = null;
                Log.d("AppOpenManager", "App open ad failed to load: " + LoadAdError.noFill().getMessage());
            }
        });
    }
}
