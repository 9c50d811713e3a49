package app.ui.creation;

import android.content.DialogInterface;

/**
 * OK only closes the dialog, just as Cancel does. The listener argument is not kept.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(CreationMenuListener creationMenuListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
