/*
 * Closes the share activity's dialog on click; the dialog field must be non-null when the click
 * arrives.
 */
package app.splash;

import android.view.View;

import com.dorlabex.beautyplus.app.SplashExit.activities.ShareActivity;

public class ShareCancelListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareCancelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.cancel();
    }
}
