/*
 * Reads ad settings from a JSON string cached in shared preferences into static fields, then loads
 * AdMob interstitial and native ads with them. getInstance creates the shared instance on first
 * use, and its constructor parses the cached settings once. It copies each app setting to its own
 * preference key and fills placement ids, falling back to string resources when the ids are blank
 * or ads are off. The load methods read the static placement ids at call time, so they depend on
 * the constructor having run first. Results return through the nested listener interfaces, and the
 * native methods also toggle the container's visibility.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.dorlabex.beautyplus.app.R;

import n6.dd;
import n6.gg;
import n6.hg;
import n6.i1_2;
import n6.i5_2;
import n6.j1_2;
import n6.rs2;
import n6.rt2;
import n6.ut2;
import n6.wt2;
import n6.x1_2;
import n6.y1_2;
import n6.ys2;

import org.json.JSONObject;

public class AdManager {

    /**
     * Settings copied from APP_SETTINGS; they keep these defaults when no cached response exists
     * or when parsing stops before reaching them.
     */
    public static String accountLink = "", privacyPolicyLink = "";
    public static int needInternet, updateDialogStatus;
    public static String versionCode = "";
    public static int redirectOtherAppStatus;
    public static String newPackageName = "";
    /**
     * adShowStatus defaults to 1. In the constructor, 1 keeps server placement ids and fills only
     * blank ones from resources; any other value replaces them all.
     */
    public static int adShowStatus = 1, howShowAd;
    public static String adPlatformSequence = "", alternateAdShow = "";
    public static int mainClickCount, innerClickCount;

    /**
     * Shared instance, created by the first getInstance call and reused afterwards.
     */
    public static AdManager instance;

    /**
     * Reassigned on every constructor run; holds the cached "response" JSON and the per-key copies
     * written from it.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * AdMob placement ids, read by the load methods at call time; set by the constructor from the
     * PLACEMENT.Admob object or from string resources.
     */
    public static String interstitialAdPlacement = "";
    public static String nativeAdPlacement = "";
    public static String bannerAdPlacement = "";
    public static String appOpenAdPlacement = "";

    /**
     * Placement ids from PLACEMENT.Facebookaudiencenetwork, with the same fallback rule as the
     * AdMob ids.
     */
    public static String fbInterstitialAdPlacement = "";
    public static String fbNativeAdPlacement = "";
    public static String fbNativeBannerAdPlacement = "";
    public static String fbBannerAdId = "";

    /**
     * Last interstitial loaded; set to null when a load fails, so a failed reload drops the
     * previous ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Callback for the current interstitial load; it is read when the load finishes, not when it
     * starts.
     */
    public InterstitialCallback adCallback;

    public AdCallbackMarker nativeAdCallback;

    /**
     * Updated on every getInstance call, even when the instance already exists, so it refers to
     * the latest caller's activity.
     */
    public static Activity activity;

    /**
     * Stores the activity first, then creates the instance only if none exists. Later calls do not
     * reparse the settings, even if the cached response has changed since.
     */
    public static AdManager getInstance(Activity context) {
        AdManager.activity = context;
        if (instance == null) instance = new AdManager(context);
        return instance;
    }

    public AdManager(Activity context) {
        AdManager.activity = context;
        // Preferences file named after the package; the settings JSON is expected under the key
        // "response".
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        String getResponse = sharedPreferences.getString("response", "");
        // With no cached response nothing is parsed, and the static fields keep their initial or
        // earlier values.
        if (!getResponse.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(getResponse);
                // getJSONObject throws when APP_SETTINGS is missing, which jumps to the catch
                // below and leaves every field unchanged.
                JSONObject appSettingObject = jsonObject.getJSONObject("APP_SETTINGS");

                accountLink = getStringValue(appSettingObject, "app_accountLink");
                privacyPolicyLink = getStringValue(appSettingObject, "app_privacyPolicyLink");
                needInternet = getIntValue(appSettingObject, "app_needInternet");
                updateDialogStatus = getIntValue(appSettingObject, "app_updateAppDialogStatus");
                versionCode = getStringValue(appSettingObject, "app_versionCode");
                redirectOtherAppStatus = getIntValue(appSettingObject, "app_redirectOtherAppStatus");
                newPackageName = getStringValue(appSettingObject, "app_newPackageName");
                getIntValue(appSettingObject, "app_dialogBeforeAdShow");
                adShowStatus = getIntValue(appSettingObject, "app_adShowStatus");
                howShowAd = getIntValue(appSettingObject, "app_howShowAd");
                adPlatformSequence = getStringValue(appSettingObject, "app_adPlatformSequence");
                alternateAdShow = getStringValue(appSettingObject, "app_alernateAdShow");
                mainClickCount = getIntValue(appSettingObject, "app_mainClickCntSwAd");
                innerClickCount = getIntValue(appSettingObject, "app_innerClickCntSwAd");

                // A missing or non-numeric key reads as 0, like the fields above.
                boolean showOpenAd = getIntValue(appSettingObject, "app_AppOpenAdStatus") == 1;


                // These are saved before PLACEMENT is read. A response without placements still
                // stores them, and the exception from the missing object then skips every
                // placement assignment. commit writes synchronously on the calling thread.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("app_accountLink", accountLink);
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", needInternet);
                editor.putInt("app_updateAppDialogStatus", updateDialogStatus);
                editor.putString("app_versionCode", versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", newPackageName);
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAd", howShowAd);
                editor.putString("app_adPlatformSequence", adPlatformSequence);
                editor.putString("app_alernateAdShow", alternateAdShow);
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", showOpenAd);
                editor.commit();

                ////admob
                JSONObject admobJsonObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");
                getIntValue(admobJsonObject, "ad_showAdStatus");
                getStringValue(admobJsonObject, "AppID");
                bannerAdPlacement = getStringValue(admobJsonObject, "Banner1");
                interstitialAdPlacement = getStringValue(admobJsonObject, "Interstitial1");
                nativeAdPlacement = getStringValue(admobJsonObject, "Native1");
                appOpenAdPlacement = getStringValue(admobJsonObject, "AppOpen");

                // AppOpenID is first written with the raw server value; the branches below write
                // it again whenever they replace that value.
                sharedPreferences.edit().putString("AppOpenID", appOpenAdPlacement).commit();

                // A missing Facebookaudiencenetwork object throws here after the AdMob ids are
                // set. Those ids then keep their server values, blank ones included, because the
                // fallback block below is skipped.
                JSONObject fbJsonObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                getIntValue(fbJsonObject, "ad_showAdStatus");
                fbBannerAdId = getStringValue(fbJsonObject, "Banner1");
                fbNativeBannerAdPlacement = getStringValue(fbJsonObject, "NativeBanner1");
                fbInterstitialAdPlacement = getStringValue(fbJsonObject, "Interstitial1");
                fbNativeAdPlacement = getStringValue(fbJsonObject, "Native1");

                // With status 1, only blank or whitespace-only ids fall back to resources. For
                // example, an Interstitial1 of "  " trims to "" and becomes
                // R.string.admob_interstitial, while a non-blank id is kept. Any other status
                // replaces all four ids with the resource values.
                if (adShowStatus == 1) {
                    if (interstitialAdPlacement.trim().equals(""))
                        interstitialAdPlacement = activity.getString(R.string.admob_interstitial);
                    if (nativeAdPlacement.trim().equals(""))
                        nativeAdPlacement = activity.getString(R.string.admob_native);
                    if (bannerAdPlacement.trim().equals(""))
                        bannerAdPlacement = activity.getString(R.string.admob_banner);
                    if (appOpenAdPlacement.trim().equals("")) {
                        appOpenAdPlacement = activity.getString(R.string.admob_app_open);
                        sharedPreferences.edit().putString("AppOpenID", appOpenAdPlacement).commit();
                    }
                } else {
                    interstitialAdPlacement = activity.getString(R.string.admob_interstitial);
                    nativeAdPlacement = activity.getString(R.string.admob_native);
                    bannerAdPlacement = activity.getString(R.string.admob_banner);
                    appOpenAdPlacement = activity.getString(R.string.admob_app_open);

                    sharedPreferences.edit().putString("AppOpenID", appOpenAdPlacement).commit();
                }

                // Same rule for the Facebook ids; none of them is saved to preferences.
                if (adShowStatus == 1) {
                    if (fbInterstitialAdPlacement.trim().equals(""))
                        fbInterstitialAdPlacement = activity.getString(R.string.fb_interstitial);
                    if (fbNativeAdPlacement.trim().equals(""))
                        fbNativeAdPlacement = activity.getString(R.string.fb_native);
                    if (fbNativeBannerAdPlacement.trim().equals(""))
                        fbNativeBannerAdPlacement = activity.getString(R.string.fb_native_banner);
                    if (fbBannerAdId.trim().equals(""))
                        fbBannerAdId = activity.getString(R.string.fb_banner);
                } else {
                    fbInterstitialAdPlacement = activity.getString(R.string.fb_interstitial);
                    fbNativeAdPlacement = activity.getString(R.string.fb_native);
                    fbNativeBannerAdPlacement = activity.getString(R.string.fb_native_banner);
                    fbBannerAdId = activity.getString(R.string.fb_banner);
                }

            } catch (Exception e) {
                // Any parse failure is logged and swallowed. Fields assigned before the failure
                // keep their new values, so the settings can end up partly updated.
                Log.e("rrrrr", e.getMessage());
            }
        }
    }

    /**
     * Android's JSONObject.getInt also accepts numeric strings, so "1" returns 1; a missing key or
     * a non-numeric value such as "yes" returns 0.
     */
    public final int getIntValue(JSONObject jsonObject, String field) {
        try {
            return jsonObject.getInt(field);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * getString coerces non-string values, so a number 5 comes back as "5"; a missing key returns
     * "".
     */
    public final String getStringValue(JSONObject jsonObject, String field) {
        try {
            return jsonObject.getString(field);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Starts an AdMob interstitial load for interstitialAdPlacement with a default request; the
     * result arrives later through the load callback.
     */
    public void loadInterstitial(Activity context, InterstitialCallback callback) {
        Log.e("Dsity_ad_id", "load_ADMOB_INTR: " + interstitialAdPlacement);
        // The callback is read from this field when the load completes. If a second load starts
        // before the first finishes, both results go to the second callback.
        this.adCallback = callback;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        InterstitialAd.load(context, interstitialAdPlacement, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored before the callback runs, so the callback can already use
                // interstitialAd.
                interstitialAd = ad;
                adCallback.onAdLoaded();
                Log.e("dsity_admob_intr", "onAdLoaded: ");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Cleared so that a failed reload leaves no earlier ad to show.
                interstitialAd = null;
                adCallback.onAdFailed();
                Log.e("dsity_admob_intr", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }


    /**
     * Builds a native ad loader for nativeAdPlacement step by step, each step in its own try, so a
     * failing step is logged and the next still runs. The loaded ad goes to NativeAdRenderer with
     * this instance, the activity and the container. Load success or failure toggles the container
     * and is forwarded to the listener.
     */
    public void showAdmobNativeMedium(Activity context, ViewGroup viewGroupNative, NativeAdListener listener) {
        Log.e("Dsity_ad_id", "show_ADMOB_NATIVE_MED: " + nativeAdPlacement);
        String adUnitId = nativeAdPlacement;
        // Stops with an exception before any work when context is null.
        Preconditions.checkNotNull(context, "context cannot be null");
        ut2 clientApi = wt2.j.b;
        dd adapterCreator = new dd();
        n6.p_2 adLoaderBuilder = (n6.p_2) new rt2(clientApi, context, adUnitId, adapterCreator).d(context, false);
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAdRenderer(this, context, viewGroupNative);
        try {
            // keeps the RemoteException catch valid for calls that do not declare it
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.m3(new hg(nativeAdLoadedListener));
        } catch (RemoteException e) {
            b6.a.D2("Failed to add google native ad listener", e);
        }

        // Default video options, wrapped into the native ad options that are handed to the loader
        // builder.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.e = videoOptions;
        NativeAdOptions nativeAdOptions = new NativeAdOptions(nativeAdOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.T3(new i5_2(nativeAdOptions));
        } catch (RemoteException e) {
            b6.a.D2("Failed to specify native ad options", e);
        }

        // On failure the container is set GONE, which frees its layout space, before the listener
        // is told; on success it is made VISIBLE first.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("dsity_admob_native_m", "onAdFailedToLoad: " + loadAdError.getMessage());
                viewGroupNative.setVisibility(View.GONE);
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded() {
                Log.e("dsity_admob_native_m", "onAdLoaded: ");
                viewGroupNative.setVisibility(View.VISIBLE);
                listener.onAdLoaded();
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.O1(new rs2(adListener));
        } catch (RemoteException e) {
            b6.a.D2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building the loader fails, a fallback loader is made so that the load call below
            // still has an object to use.
            adLoader = new AdLoader(context, adLoaderBuilder.b(), ys2.a);
        } catch (RemoteException e) {
            b6.a.t2("Failed to build AdLoader.", e);
            y1_2 fallbackLoader = new y1_2();
            adLoader = new AdLoader(context, new x1_2(fallbackLoader), ys2.a);
        }

        // One fixed string is added to the request builder before the request is built and passed
        // to the loader.
        i1_2 requestBuilder = new i1_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1_2 adRequest = new j1_2(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Issues the load; the outcome arrives through the listeners registered above.
            adLoader.c.W(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            b6.a.t2("Failed to load ad.", e);
        }
    }


    /**
     * Uses the same loader setup as showAdmobNativeMedium, but renders the loaded ad inline into
     * the small layout instead of through NativeAdRenderer.
     */
    public void showAdmobNativeSmall(Activity context, ViewGroup viewGroupNative, NativeAdListener listener) {
        Log.e("Dsity_ad_id", "show_ADMOB_NATIVE_SMALL: " + nativeAdPlacement);
        String adUnitId = nativeAdPlacement;
        Preconditions.checkNotNull(context, "context cannot be null");
        ut2 clientApi = wt2.j.b;
        dd adapterCreator = new dd();
        n6.p_2 adLoaderBuilder = (n6.p_2) new rt2(clientApi, context, adUnitId, adapterCreator).d(context, false);
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // Inflated without a parent. Each asset view is registered with the NativeAdView
                // before any content is filled in.
                NativeAdView adView = (NativeAdView) context.getLayoutInflater()
                        .inflate(R.layout.ad_unit_admob_small, null);
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                // The icon comes from field c of the ad cast to gg. When c is null the icon view
                // is GONE; otherwise its drawable is shown.
                gg nativeAdImpl = (gg) unifiedNativeAd;
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // A missing rating or advertiser uses INVISIBLE, which keeps its space in the
                // layout, unlike the icon, which uses GONE.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // The ad is attached only after every asset view has been filled, so it binds to
                // the finished view.
                adView.setNativeAd(unifiedNativeAd);

                // Clearing first makes each loaded ad replace the container's content instead of
                // stacking beside an earlier one.
                viewGroupNative.removeAllViews();
                viewGroupNative.addView(adView);

            }
        };
        try {
            // keeps the RemoteException catch valid for calls that do not declare it
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.m3(new hg(nativeAdLoadedListener));
        } catch (RemoteException e) {
            b6.a.D2("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.e = videoOptions;
        NativeAdOptions nativeAdOptions = new NativeAdOptions(nativeAdOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.T3(new i5_2(nativeAdOptions));
        } catch (RemoteException e) {
            b6.a.D2("Failed to specify native ad options", e);
        }

        // Same visibility handling as the medium variant, logged under its own tag.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("dsity_admob_native_s", "onAdFailedToLoad: " + loadAdError.getMessage());
                viewGroupNative.setVisibility(View.GONE);
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded() {
                Log.e("dsity_admob_native_s", "onAdLoaded: ");
                viewGroupNative.setVisibility(View.VISIBLE);
                listener.onAdLoaded();
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.O1(new rs2(adListener));
        } catch (RemoteException e) {
            b6.a.D2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(context, adLoaderBuilder.b(), ys2.a);
        } catch (RemoteException e) {
            b6.a.t2("Failed to build AdLoader.", e);
            y1_2 fallbackLoader = new y1_2();
            adLoader = new AdLoader(context, new x1_2(fallbackLoader), ys2.a);
        }

        i1_2 requestBuilder = new i1_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1_2 adRequest = new j1_2(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c.W(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            b6.a.t2("Failed to load ad.", e);
        }
    }

    /**
     * Load outcome for the native methods; each method is called after the container's visibility
     * has been set.
     */
    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    /**
     * nativeAdCallback holds this type; proceed() goes on to the next screen.
     */
    public interface AdCallbackMarker {
        void proceed();
    }

    /**
     * Outcome of loadInterstitial: onAdLoaded runs after interstitialAd holds the new ad, and
     * onAdFailed runs after it has been cleared.
     */
    public interface InterstitialCallback {
        void onAdLoaded();

        void onAdFailed();
    }

}
