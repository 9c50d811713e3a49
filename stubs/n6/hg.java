package n6;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the mobile ads SDK's internal native ad listener wrapper. No stand-in ad loads, so
 * the listener is never called.
 */
public class hg {

    public hg(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
