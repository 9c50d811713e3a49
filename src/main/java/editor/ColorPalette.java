/*
 * Every value has alpha FF, so each swatch is fully opaque; the array can be reassigned.
 */
package editor;

/**
 * The hair colours offered after a hair style is placed (ARGB).
 */
public class ColorPalette {
    public static int[] colors = {0xFF2B1B0E, 0xFF5A3825, 0xFF8B5A2B, 0xFFB5651D, 0xFFD4A05A,
            0xFFE6C27A, 0xFF9E1B1B, 0xFFC0392B, 0xFF6C3483, 0xFF1F618D, 0xFF808080, 0xFF000000};
}
