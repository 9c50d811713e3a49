package app.ads;

/**
 * Same two callbacks as NativeAdListener and InterstitialCallback, but a separate type, so
 * implementations are not interchangeable.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailed();

}
