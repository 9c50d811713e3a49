package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for the spots-dialog library's {@code SpotsDialog}: a progress dialog with a message,
 * showing the framework's indeterminate progress bar.
 */
public class SpotsDialog extends AlertDialog {

    private SpotsDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Shows the framework's plain spinning ProgressBar, where the real SpotsDialog animates a
        // row of spots.
        setView(new ProgressBar(context));
    }

    public static class Builder {

        private Context context;
        private String message;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            SpotsDialog dialog = new SpotsDialog(context, message);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
