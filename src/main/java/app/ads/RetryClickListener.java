/*
 * Reacts to the retry button by checking the connection at the moment of the click, so the user
 * can turn on data and press again. Neither path dismisses the dialog here; with no connection it
 * stays up behind the toast.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

/**
 * The retry dialog's button: online, it restarts the splash; offline, it asks for a connection.
 */
public class RetryClickListener implements View.OnClickListener {
    public final SplashScreen screen;
    public final AdEventListener listener;

    public RetryClickListener(SplashScreen screen, AdEventListener listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (screen.isNetworkConnected()) {
            listener.onAdLoaded();
        } else {
            Toast.makeText(screen, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
        }
    }
}
