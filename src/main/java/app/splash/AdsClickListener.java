/*
 * On click, calls the splash screen's D method with the screen itself and ignores an
 * ActivityNotFoundException.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.view.View;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

public class AdsClickListener implements View.OnClickListener {
    public final SplashScreen screen;

    public AdsClickListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            screen.D(screen);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
