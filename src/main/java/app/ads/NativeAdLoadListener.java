/*
 * AdListener that shows or hides a native ad container as the load succeeds or fails, then passes
 * the outcome on to an AdManager.NativeAdListener.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadListener extends AdListener {
    public final ViewGroup container;
    public final AdManager.NativeAdListener listener;

    /**
     * The AdManager argument is not stored.
     */
    public NativeAdLoadListener(AdManager adManager, ViewGroup viewGroupNative, AdManager.NativeAdListener listener) {
        this.container = viewGroupNative;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("dsity_admob_native_e", "onAdFailedToLoad: " + loadAdError.getMessage());
        // GONE also removes the container's layout space; the listener is told only after the
        // visibility change.
        container.setVisibility(View.GONE);
        listener.onAdFailed();
    }

    @Override
    public void onAdLoaded() {
        Log.e("dsity_admob_native_e", "onAdLoaded: ");
        container.setVisibility(View.VISIBLE);
        listener.onAdLoaded();
    }
}
