/*
 * Turns a failed settings request into one of two outcomes, chosen by the splash screen's
 * needInternet flag as it stands when the error arrives. The listener owns nothing itself; it only
 * forwards to the dialog and the callback it was given.
 */
package app.ads;

import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

/**
 * The settings request failed: the retry dialog shows when internet is required, else the splash
 * goes on with the settings it has.
 */
public class AdErrorListener implements Response.ErrorListener {
    public final SplashScreen screen;
    public final Dialog retryDialog;
    public final AdEventListener listener;

    public AdErrorListener(SplashScreen screen, Dialog retryDialog, TextView retry, AdEventListener listener) {
        this.screen = screen;
        this.retryDialog = retryDialog;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is sent again here, and the error object is never read, so every kind of failure
        // takes the same branch.
        if (screen.needInternet) {
            retryDialog.show();
        } else {
            listener.onAdFailed();
        }
    }
}
