package n6;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the mobile ads SDK's native ad (shrunk name {@code n6.gg}): {@code c} is its icon,
 * null when it has none. No stand-in ad loads, so none is made.
 */
public abstract class gg extends v5.b_2 {
    public Image c;

    /** A native ad image: {@code b} is its drawable. */
    public static class Image {
        public Drawable b;
    }
}
