package app.ads;

/**
 * Outcomes of the splash settings request: onAdLoaded restarts the splash, onAdFailed goes on,
 * and the other two show the update or install dialog. A separate type from NativeAdListener and
 * InterstitialCallback, so implementations are not interchangeable.
 */
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailed();

    void showUpdateDialog(String url);

    void handleRedirect(String url);

}
