/*
 * Sets a 4x5 ColorMatrix as an ImageView's colour filter, so the bitmap itself is unchanged and
 * only its drawing is tinted. Each effect method only chooses the matrix. A later call replaces
 * the earlier filter instead of stacking on it.
 */
package effects;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects of the filter editor that its thumbnails and photo share.
 */
public final class EffectUtils {

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        apply(view, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Warm: red up, blue down. */
    public static void applyEffect17(ImageView view) {
        apply(view, new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool: blue up, red down. */
    public static void applyEffect18(ImageView view) {
        apply(view, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** Faded: contrast lowered towards a light grey. */
    public static void applyEffect19(ImageView view) {
        apply(view, new float[]{
                0.7f, 0, 0, 0, 50,
                0, 0.7f, 0, 0, 50,
                0, 0, 0.7f, 0, 50,
                0, 0, 0, 1, 0});
    }

    /**
     * Each row makes one output channel as a weighted sum of R, G, B and A plus an offset in 0-255
     * units. In the warm matrix red becomes 1.2*R + 10, so 100 turns into 130, and 220 into 274,
     * which is clamped to 255.
     */
    private static void apply(ImageView view, float[] matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
