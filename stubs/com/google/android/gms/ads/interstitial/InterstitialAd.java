package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd: every {@code load} ends, on the main thread,
 * in the callback's failure (no fill), so no interstitial is ever made or shown.
 */
public abstract class InterstitialAd {

    /**
     * Nothing is checked here, while the SDK rejects null arguments and calls made off the main
     * thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract void show(Activity activity);
}
