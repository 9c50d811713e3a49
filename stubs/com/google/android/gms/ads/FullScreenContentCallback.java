package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's FullScreenContentCallback: told when the ad's full-screen
 * content is dismissed, fails to show or shows. No stand-in ad ever shows.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
