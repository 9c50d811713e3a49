/*
 * Builds Shader objects for a box whose size is fixed at construction. Each shader gets three
 * random colours at saturation 0.8 and full value, drawn from one shared Random, so every call
 * yields new colours. A helper made before the field resized keeps the old box.
 */
package effects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Makes gradients in random colours across a box of the given size (the text field's), for the
 * text screen's gradient button: linear from corner to corner, radial and sweep from the centre.
 */
public class GradientHelper {
    private final Random random = new Random();
    private final float width;
    private final float height;

    public GradientHelper(Context context, Point size) {
        // A field that is not laid out yet is 0 x 0; a 1-pixel box keeps the radius above 0.
        this.width = Math.max(1, size.x);
        this.height = Math.max(1, size.y);
    }

    public Shader linearShader() {
        // Null positions spread the three colours evenly along the diagonal. MIRROR reflects the
        // gradient past the box instead of stretching its end colours.
        return new LinearGradient(0, 0, width, height, colors(), null, Shader.TileMode.MIRROR);
    }

    public Shader radialShader() {
        // The radius is half the longer side. For a 400 x 100 box it is 200, which reaches the
        // short sides, but the corners lie about 206 from the centre, so they fall just beyond the
        // radius and mirror back.
        return new RadialGradient(width / 2, height / 2, Math.max(width, height) / 2, colors(), null, Shader.TileMode.MIRROR);
    }

    public Shader sweepShader() {
        int[] colors = colors();
        // The last colour repeats the first, so the sweep has no seam.
        colors[colors.length - 1] = colors[0];
        // SweepGradient takes no tile mode; the colours go once around the centre.
        return new SweepGradient(width / 2, height / 2, colors, null);
    }

    private int[] colors() {
        int[] colors = new int[3];
        for (int i = 0; i < colors.length; i++) {
            // The hue is a whole number from 0 to 359, so equal hues can repeat across the three
            // colours.
            colors[i] = Color.HSVToColor(new float[]{random.nextInt(360), 0.8f, 1f});
        }
        return colors;
    }
}
