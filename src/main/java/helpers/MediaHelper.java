/*
 * Chooses the scan method by the sdkInt passed in, not by the running device's version. From
 * KitKat on it asks MediaScannerConnection to scan the path; below that it broadcasts a scan
 * intent carrying a file URI.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * Tells the media scanner that a file changed or is gone.
 */
public class MediaHelper {
    public MediaHelper(Context context) {
    }

    public void refreshGallery(Context ctx, String filePath, int sdkInt) {
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            // A null MIME array lets the scanner infer the type, and the null callback means no
            // completion notice is delivered.
            MediaScannerConnection.scanFile(ctx, new String[]{filePath}, null, null);
        } else {
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        }
    }
}
