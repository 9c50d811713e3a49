/*
 * Dismisses its dialog on any click. The activity is kept only so that subclasses such as
 * DoneClickListener can start screens from it.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Later on the permission dialog: closes it.
 */
public class LaterClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public LaterClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
