/*
 * Static fields shared across screens; each stays null until a screen assigns it, and nothing here
 * clears them.
 */
package editor;

import android.graphics.Bitmap;

/**
 * The filter editor's photo, the framed picture it last saved, and where it saved it.
 */
public class ImageHolder {
    public static Bitmap imageBitmap;
    public static Bitmap croppedBitmap;
    public static String savedPath;
}
