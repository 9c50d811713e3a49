/*
 * Implements the ad manager's callback so that proceed opens the share screen with a plain
 * explicit intent carrying no extras.
 */
package listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.beltavex.name.Filter.FilterActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.ShareActivity;

/**
 * After the filter editor has saved its picture, goes on to the share screen.
 */
public class SaveCompleteCallback implements AdManager.AdCallbackMarker {
    public final FilterActivity activity;

    public SaveCompleteCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        // The filter activity is not finished, so it stays on the back stack.
        activity.startActivity(new Intent(activity, ShareActivity.class));
    }
}
