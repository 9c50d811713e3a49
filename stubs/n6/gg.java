package n6;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the mobile ads SDK's internal native ad: {@code c} is its icon, null when it has
 * none. No stand-in ad loads, so none is made.
 */
public abstract class gg extends NativeAd {
    public Image c;

    /** A native ad image: {@code b} is its drawable. */
    public static class Image {
        public Drawable b;
    }
}
