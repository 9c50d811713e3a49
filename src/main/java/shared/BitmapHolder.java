/*
 * One static bitmap shared across screens, with no synchronisation.
 */
package shared;

import android.graphics.Bitmap;

/**
 * The photo last picked on the main menu.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
