package c9;

/**
 * Stand-in for the image chooser's ImageChooserListener (shrunk name {@code c9.d_2}).
 */
public interface d_2 {

    /** onImageChosen. */
    void a(b_2 image);

    /** onImagesChosen. */
    void b(c_2 images);

    void onError(String reason);
}
