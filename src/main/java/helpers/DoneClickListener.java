/*
 * Runs the parent's dismiss first, then starts this app's settings screen, addressed by a package
 * URI built from the app's package name.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Done on the permission dialog: closes it, as Later does, and opens the app's settings page,
 * where the denied permissions can be granted.
 */
public class DoneClickListener extends LaterClickListener {

    public DoneClickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With the scheme "package" and a null fragment, the URI is "package:" followed by the
        // app's package name.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
