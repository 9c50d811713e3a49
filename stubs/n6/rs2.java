package n6;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ads SDK's internal ad listener wrapper.
 */
public class rs2 {
    final AdListener adListener;

    public rs2(AdListener adListener) {
        this.adListener = adListener;
    }
}
