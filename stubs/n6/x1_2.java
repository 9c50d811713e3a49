package n6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for the mobile ads SDK's ad loader (shrunk name {@code n6.x1_2}): {@code W} loads, and
 * every load ends, on the main thread, in the ad listener's failure (no fill). The fallback
 * loader made from a {@link y1_2} has no listener to tell.
 */
public class x1_2 {
    private final i5.c_2 adListener;

    public x1_2(y1_2 stub) {
        this((i5.c_2) null);
    }

    x1_2(i5.c_2 adListener) {
        this.adListener = adListener;
    }

    public void W(j1_2 request) throws RemoteException {
        if (adListener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.c(i5.m_2.noFill());
            }
        });
    }
}
