/*
 * Opens a fixed URL in whatever activity handles ACTION_VIEW, and silently does nothing when no
 * activity can handle it.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

public class UrlClickListener implements View.OnClickListener {
    public final SplashScreen screen;
    public final String url;

    public UrlClickListener(SplashScreen screen, String url) {
        this.screen = screen;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            // The URL is parsed at click time rather than in the constructor, so a malformed
            // string only takes effect when the user clicks.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            screen.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
