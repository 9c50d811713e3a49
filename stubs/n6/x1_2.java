package n6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the mobile ads SDK's internal ad loader: {@code W} loads, and every load ends, on
 * the main thread, in the ad listener's failure (no fill). The fallback loader made from a
 * {@link y1_2} has no listener to tell.
 */
public class x1_2 {
    private final AdListener adListener;

    public x1_2(y1_2 stub) {
        this((AdListener) null);
    }

    x1_2(AdListener adListener) {
        this.adListener = adListener;
    }

    public void W(j1_2 request) throws RemoteException {
        if (adListener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
