/*
 * Receives native ad load results with empty handlers; the constructor ignores its activity
 * argument.
 */
package app.splash;

import app.ads.AdManager;

import com.dorlabex.beautyplus.app.SplashExit.activities.SecondSplashActivity;

public class SecondSplashCallback implements AdManager.NativeAdListener  {

    public SecondSplashCallback(SecondSplashActivity activity) {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {

    }

}
