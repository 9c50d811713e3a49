package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdListener: {@code onAdFailedToLoad} is told the load failed,
 * {@code onAdLoaded} that it loaded.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
