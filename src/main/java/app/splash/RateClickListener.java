/*
 * Marks the app as rated, opens its store page through a market URI, shows a toast if no activity
 * can handle that, then cancels the share dialog.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorlabex.beautyplus.app.SplashExit.activities.ShareActivity;

public class RateClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public RateClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        // The flag is saved before the launch is attempted, so it is set even when no store app is
        // installed.
        editor.putBoolean("isRated", true);
        editor.apply();
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
        // Runs after both the successful and the failed launch, so the dialog always closes.
        activity.dialog.cancel();
    }
}
