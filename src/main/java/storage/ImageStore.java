/*
 * An eagerly created singleton holding one mutable bitmap that screens set and read directly.
 */
package storage;

import android.graphics.Bitmap;

/**
 * One bitmap kept for the filter editor between screens.
 */
public class ImageStore {
    private static final ImageStore instance = new ImageStore();
    public Bitmap bitmap;

    public static ImageStore getInstance() {
        return instance;
    }
}
