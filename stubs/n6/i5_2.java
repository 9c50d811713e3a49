package n6;

import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Stand-in for the mobile ads SDK's internal native ad options parcel.
 */
public class i5_2 {

    public i5_2(NativeAdOptions options) {
    }
}
