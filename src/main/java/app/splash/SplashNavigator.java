/*
 * Acts as the ad callback that moves from the splash screen to FirstSplashActivity when told to
 * proceed.
 */
package app.splash;

import android.content.Intent;

import app.ads.AdManager;

import com.dorlabex.beautyplus.app.SplashExit.activities.FirstSplashActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

public class SplashNavigator implements AdManager.AdCallbackMarker {
    public final SplashScreen screen;

    public SplashNavigator(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void proceed() {
        navigate();
    }

    public void navigate() {
        screen.startActivity(new Intent(screen, FirstSplashActivity.class));
        // Finishing the splash screen removes it from the back stack, so Back does not return to
        // it.
        screen.finish();
    }
}
