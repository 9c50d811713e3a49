/*
 * Returns a fresh ImageFilter for each FilterType, built around a ColorMatrix. Most types go
 * through tone with their own saturation, channel gains and lift. SEPIA uses a fixed matrix, and
 * VIGNETTE and every unlisted type, such as WHITE_BALANCE, start from the identity. Because each
 * case is its own anonymous subclass, two filters of one type share a class while filters of
 * different types never do.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import render.ImageFilter;

/**
 * Makes the photo filters. Each type is its own ImageFilter subclass (the screens tell filters
 * apart by class), a colour transform; the vignette also darkens the corners.
 */
public class FilterFactory {

    public enum FilterType {
        WHITE_BALANCE, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO,
        I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_XPROII,
        MONOCHROME, VIGNETTE, GRAYSCALE, SEPIA
    }

    public static ImageFilter create(Context context, FilterType type) {
        switch (type) {
            // The empty braces create a distinct anonymous class for this case; without them, all
            // these filters would share the ImageFilter class.
            case I_1977: return new ImageFilter(tone(1.1f, 1.1f, 0.95f, 1f, 15)) { };
            case I_AMARO: return new ImageFilter(tone(1.2f, 1.05f, 1.05f, 0.95f, 10)) { };
            case I_BRANNAN: return new ImageFilter(tone(0.8f, 1.1f, 1f, 0.85f, 5)) { };
            case I_EARLYBIRD: return new ImageFilter(tone(0.9f, 1.15f, 1f, 0.8f, 10)) { };
            case I_HEFE: return new ImageFilter(tone(1.3f, 1.1f, 1f, 0.9f, -5)) { };
            case I_HUDSON: return new ImageFilter(tone(1f, 0.9f, 1f, 1.15f, 10)) { };
            case I_INKWELL: return new ImageFilter(tone(0f, 1.1f, 1.1f, 1.1f, -10)) { };
            case I_LOMO: return new ImageFilter(tone(1.4f, 1.1f, 1.05f, 0.9f, -15)) { };
            case I_LORDKELVIN: return new ImageFilter(tone(1.1f, 1.25f, 1f, 0.8f, 0)) { };
            case I_NASHVILLE: return new ImageFilter(tone(0.9f, 1.1f, 0.95f, 0.85f, 25)) { };
            case I_RISE: return new ImageFilter(tone(0.9f, 1.1f, 1.05f, 0.95f, 20)) { };
            case I_SIERRA: return new ImageFilter(tone(0.8f, 1.05f, 1f, 0.95f, 15)) { };
            case I_SUTRO: return new ImageFilter(tone(0.7f, 1f, 0.9f, 0.9f, -10)) { };
            case I_TOASTER: return new ImageFilter(tone(1.1f, 1.2f, 0.95f, 0.8f, 5)) { };
            case I_VALENCIA: return new ImageFilter(tone(0.95f, 1.08f, 1f, 0.9f, 12)) { };
            case I_XPROII: return new ImageFilter(tone(1.3f, 1f, 1.1f, 0.8f, 0)) { };
            case MONOCHROME: return new ImageFilter(tone(0f, 1.2f, 0.9f, 0.6f, 0)) { };
            // GRAYSCALE is only the grey conversion of zero saturation, with unit gains and no
            // lift. INKWELL and MONOCHROME add their gains and lift on top of the same grey.
            case GRAYSCALE: return new ImageFilter(tone(0f, 1f, 1f, 1f, 0)) { };
            case SEPIA: return new ImageFilter(new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0})) { };
            case VIGNETTE: return new ImageFilter(new ColorMatrix()) {
                @Override
                public Bitmap apply(Bitmap source) {
                    // The colour pass runs first, and the gradient is painted onto its result, so
                    // the bitmap returned by super.apply must be mutable for a Canvas to draw on
                    // it.
                    Bitmap out = super.apply(source);
                    float cx = out.getWidth() / 2f, cy = out.getHeight() / 2f;
                    Paint paint = new Paint();
                    // The radius is the half-diagonal, so the corners sit at 1.0. For a 400 x 300
                    // image the centre is (200, 150) and the radius is 250. The image stays clear
                    // up to 75 px from the centre, then darkens until it is fully black from 187.5
                    // px outward, and CLAMP keeps it black at the corners.
                    paint.setShader(new RadialGradient(cx, cy, (float) Math.hypot(cx, cy),
                            new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK},
                            new float[]{0f, 0.3f, 0.75f}, Shader.TileMode.CLAMP));
                    // drawPaint covers the whole bitmap, blending the gradient over the filtered
                    // pixels.
                    new Canvas(out).drawPaint(paint);
                    return out;
                }
            };
            // Any type without a case of its own, WHITE_BALANCE included, leaves colours
            // unchanged.
            default: return new ImageFilter(new ColorMatrix()) { };
        }
    }

    /** Saturation, then a gain per channel, then a lift (0-255) added to each channel. */
    public static ColorMatrix tone(float saturation, float red, float green, float blue, float lift) {
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation overwrites the whole matrix, which is why it runs before postConcat.
        // postConcat then applies the gains and lift after the saturation step.
        matrix.setSaturation(saturation);
        // For I_LOMO, a grey pixel of 100 stays 100 under any saturation. Red then becomes 1.1*100
        // - 15 = 95, green 1.05*100 - 15 = 90, and blue 0.9*100 - 15 = 75.
        matrix.postConcat(new ColorMatrix(new float[]{red, 0, 0, 0, lift, 0, green, 0, 0, lift,
                0, 0, blue, 0, lift, 0, 0, 0, 1, 0}));
        return matrix;
    }
}
