package n6;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ads SDK's internal ad loader builder: {@code m3} adds the native ad
 * listener, {@code T3} the options, {@code O1} the ad listener, {@code b} builds a loader that
 * tells that ad listener of each failed load.
 */
public class p_2 {
    private AdListener adListener;

    public void m3(hg nativeAdListener) throws RemoteException {
    }

    public void T3(i5_2 options) throws RemoteException {
    }

    public void O1(rs2 listener) throws RemoteException {
        adListener = listener.adListener;
    }

    public x1_2 b() throws RemoteException {
        return new x1_2(adListener);
    }
}
