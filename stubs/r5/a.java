package r5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd (shrunk name {@code r5.a}): every load
 * ({@code a}) ends, on the main thread, in the callback's failure (no fill), so no interstitial
 * is ever made or shown ({@code d}).
 */
public abstract class a {

    public static void a(Context context, String adUnitId, i5.f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(i5.m_2.noFill());
            }
        });
    }

    public abstract void d(Activity activity);
}
