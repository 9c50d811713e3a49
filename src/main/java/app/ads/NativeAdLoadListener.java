package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Failure hides the container and success shows it, each before the listener is notified. Only the
 * container and listener are stored.
 */
public class NativeAdLoadListener extends i5.c_2 {
    public final ViewGroup container;
    public final AdManager.NativeAdListener listener;

    public NativeAdLoadListener(AdManager adManager, ViewGroup viewGroupNative, AdManager.NativeAdListener listener) {
        this.container = viewGroupNative;
        this.listener = listener;
    }

    @Override
    public void c(i5.m_2 loadAdError) {
        Log.e("dsity_admob_native_e", "onAdFailedToLoad: " + loadAdError.b);
        container.setVisibility(View.GONE);
        listener.onAdFailed();
    }

    @Override
    public void f() {
        Log.e("dsity_admob_native_e", "onAdLoaded: ");
        container.setVisibility(View.VISIBLE);
        listener.onAdLoaded();
    }
}
