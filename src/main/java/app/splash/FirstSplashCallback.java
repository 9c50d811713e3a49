/*
 * Receives native ad load results with empty handlers; the constructor ignores its activity
 * argument.
 */
package app.splash;

import app.ads.AdManager;

import com.dorlabex.beautyplus.app.SplashExit.activities.FirstSplashActivity;

public class FirstSplashCallback implements AdManager.NativeAdListener {

    public FirstSplashCallback(FirstSplashActivity activity) {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {

    }
}
