/*
 * A static field shared between screens; it stays null until set.
 */
package data;

/**
 * Path of the copy that CropActivity saved last.
 */
public class ImageHolder {
    public static String imagePath;
}
