/*
 * Each run reads both conditions afresh, so running it again brings the dialog in line with the
 * current connection. When internet is not required, the dialog is dismissed even while offline.
 */
package app.ads;

import android.app.Dialog;
import android.widget.TextView;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

/**
 * Shows the retry dialog while internet is required and missing, else dismisses it.
 */
public class RetryRunnable implements Runnable {
    public final SplashScreen screen;
    public final Dialog dialog;

    public RetryRunnable(SplashScreen screen, TextView retry, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (screen.needInternet && !screen.isNetworkConnected()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }
}
