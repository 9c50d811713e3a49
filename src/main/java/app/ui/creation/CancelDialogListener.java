/*
 * Closes the dialog by cancelling it on any button; the menu listener given to the constructor is
 * discarded.
 */
package app.ui.creation;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(CreationMenuListener creationMenuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
