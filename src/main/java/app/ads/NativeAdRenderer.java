/*
 * Serves as the load callback for a native ad. When the ad arrives, it inflates the medium layout,
 * registers each asset view on the NativeAdView, fills the text and media, and hands the ad to the
 * view. The finished view then replaces the container's content. The renderer keeps only the
 * activity, for its inflater, and the container; each callback builds a fresh view.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorlabex.beautyplus.app.R;

import n6.gg;

/**
 * Binds a loaded native ad into the medium layout and puts it in the container, in place of what
 * was there.
 */
public class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdRenderer(AdManager adManager, Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // Inflated with no parent, so the layout's own root layout parameters are dropped and the
        // container's addView applies its defaults.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_med, null);
        // Each asset view must be registered before setNativeAd below. The casts that follow rely
        // on the layout giving these ids the matching widget types; any other type throws
        // ClassCastException.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline, body and call to action are set without checks; a TextView shows a null text
        // as empty.
        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // The icon comes from the concrete ad type; the view is hidden when the ad has
        // none.
        gg nativeAdImpl = (gg) unifiedNativeAd;
        if (nativeAdImpl.c == null) {
            // GONE rather than INVISIBLE, so a missing icon gives up its space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // In this layout price, store, star rating and advertiser end up GONE in every
        // branch. Their values are still filled when present.
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        // The rating arrives as a Double; floatValue narrows it for RatingBar, so 4.5 stays 4.5.
        if (unifiedNativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
        }
        adView.getStarRatingView().setVisibility(View.GONE);

        if (unifiedNativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        // This must come after every asset view is registered and filled, so the ad binds
        // to those views.
        adView.setNativeAd(unifiedNativeAd);

        // Clearing first means repeated calls leave exactly one ad view in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
