/*
 * Holds the crop folder path, built from external storage once at class load, and converts dp to
 * pixels.
 */
package utils;

import android.content.Context;
import android.os.Environment;

/**
 * Main-menu helpers: dp to pixels, and the crop folder that Back clears.
 */
public class AppUtils {

    /** The folder CropActivity saves its copies in. */
    public static String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beauty Plus1";

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
