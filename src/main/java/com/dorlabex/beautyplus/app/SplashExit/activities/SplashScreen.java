/*
 * Runs the launch screen: it shows an animated loading image, then builds a settings URL and posts
 * it with Volley. The URL carries the package name, a hash of the signing certificate, a launch
 * code and a timestamp. The response and error listeners both receive the retry dialog, its button
 * and the shared adEventListener. That listener's onAdFailed prepares an app-open manager and an
 * interstitial, then calls openNextScreen after four seconds unless internet is required and
 * missing. needInternet comes from the "ad_pref" preferences, and AdManager.sharedPreferences must
 * be set before the launch-code logic reads it.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpenManager;
import com.dorlabex.beautyplus.app.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdEventListener;
import app.ads.AdErrorListener;
import app.ads.AdManager;
import app.ads.AdSuccessListener;
import app.ads.AdUrlCipher;
import app.ads.RetryClickListener;
import app.ads.RetryRunnable;

import app.splash.AdsClickListener;
import app.splash.SplashNavigator;
import app.splash.UrlClickListener;

import config.AppConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SplashScreen extends ADS_SplashActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Hands navigation to a SplashNavigator, which is also stored as AdManager's nativeAdCallback,
     * and then shows AdManager's interstitial if one is held. The interstitial is read before
     * navigate() runs; when none is loaded, only navigation happens.
     */
    public static void openNextScreen(SplashScreen splashScreen) {
        AdManager ads = AdManager.getInstance(splashScreen);
        final InterstitialAd interstitialAd = ads.interstitialAd;
        SplashNavigator navigator = new SplashNavigator(splashScreen);
        ads.nativeAdCallback = navigator;
        navigator.navigate();
        if (null != interstitialAd) {
            ads.interstitialAd.show(splashScreen);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView; here it also comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        ImageView imageView = findViewById(R.id.loading_view);

        // Loading gif, keyed by the app version and the night mode
        RequestManager requestManager = Glide.getRetriever(this).get(this);
        Integer loadingGif = R.raw.loading_gif;
        // Builds a Glide Drawable request for the raw loading resource by hand; the signature
        // applied below decides when a cached result can be reused.
        RequestBuilder drawableRequest = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        RequestBuilder gifRequest = drawableRequest.loadGeneric(loadingGif);
        Context context = drawableRequest.context;
        String packageName = context.getPackageName();
        // The version key is cached per package name in Glide's shared map, so it is computed once
        // per process. If the package info cannot be read, a random UUID is used, which makes the
        // key differ on every process start. putIfAbsent keeps whichever key was stored first when
        // two callers race.
        Key versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Keyed by the night-mode bits of uiMode, so switching between light and dark gives a
        // different cache signature.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        AndroidResourceSignature uiModeSignature = new AndroidResourceSignature(nightMode, versionKey);
        gifRequest.apply(new RequestOptions().signature(uiModeSignature)).into(imageView);

        // The contains check keeps this activity's simple name from being added to the excluded
        // list more than once across launches.
        if (!AppOpenManager.excludedActivities.contains(this.getClass().getSimpleName())) {
            AppOpenManager.excludedActivities.add(this.getClass().getSimpleName());
        }
        try {
            // Logs a Base64 SHA digest of each signing certificate. Every failure is only logged,
            // so startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("dsity_hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("dsity_name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("dsity_no such algorithm", e.toString());
        } catch (Exception e) {
            Log.e("dsity_exception", e.toString());
        }
        // CURRENT APP VERSION CODE


        PackageManager manager = getPackageManager();
        // Stays 0 when the package info cannot be read; the value is passed on to
        // AdSuccessListener.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int current_version_code = code;

        // One listener shared by the retry button and both request listeners.
        final AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // Starts a fresh SplashScreen and finishes this instance.
                Intent intent = new Intent(SplashScreen.this, SplashScreen.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdFailed() {
                Log.e("dsity", "ADSinit onsuccess: ");
                // Re-reads the package-named preferences. An app-open manager is created only when
                // the stored flag is true, a non-empty ID is stored and a network is connected.
                AdManager.sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                boolean appOpenAdEnabled = AdManager.sharedPreferences.getBoolean("app_AppOpenAdStatus", false);
                String appOpenId = AdManager.sharedPreferences.getString("AppOpenID", "");
                if (appOpenAdEnabled && !appOpenId.isEmpty()) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        new AppOpenManager();
                    }
                }

                // Both interstitial callbacks are empty, so the flow below goes on whatever the
                // outcome. openNextScreen later shows AdManager's interstitialAd if it is set by
                // then.
                AdManager.getInstance(SplashScreen.this).loadInterstitial(SplashScreen.this, new AdManager.InterstitialCallback() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailed() {
                    }
                });

                // After 4000 ms the screen either warns that internet is needed or moves on.
                // needInternet is read when the runnable fires, not when it is posted, so a change
                // in between counts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (needInternet && !AppConfig.isNetworkConnected(SplashScreen.this)) {
                            Toast.makeText(SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        } else {
                            openNextScreen(SplashScreen.this);
                        }
                    }
                }, 4000);

            }

            // Shows a non-cancelable dialog whose button opens the given URL through
            // UrlClickListener. For this variant the description is emptied and hidden. After
            // show(), the window is widened to match the parent and given a transparent
            // background.
            public void showUpdateDialog(final String url) {
                Log.e("my_log", "onUpdate: " + url);

                final Dialog dialog = new Dialog(SplashScreen.this);
                dialog.setCancelable(false);
                LayoutInflater layoutInflater = getLayoutInflater();
                final View dialogLayout = layoutInflater.inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(dialogLayout);
                final TextView install = dialogLayout.findViewById(R.id.update);
                final TextView title = dialogLayout.findViewById(R.id.txt_title);
                final TextView description = dialogLayout.findViewById(R.id.txt_decription);
                install.setText("Update Now");
                title.setText("Update our new app now and enjoy");
                description.setText("");
                description.setVisibility(View.GONE);
                install.setOnClickListener(new UrlClickListener(SplashScreen.this, url));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.create();
                }
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // The URL is only logged; the install dialog opens without it.
            public void handleRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                showInstallDialog();
            }

        };
        // A single retry dialog is shared by RetryRunnable, both request listeners and the offline
        // check below.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);

        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogLayout = layoutInflater.inflate(R.layout.retry_layout, null);
        dialog.setContentView(dialogLayout);
        final TextView retry = dialogLayout.findViewById(R.id.retry_buttton);

        final SharedPreferences preferencesPriv = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor priv_editor = preferencesPriv.edit();
        // A stored "need_internet" value overrides the field; the field's current value is only
        // the default when nothing is stored.
        needInternet = preferencesPriv.getBoolean("need_internet", needInternet);

        // Offline with internet required marks internetAvailable false before the dialog is shown.
        if (!isNetworkConnected() && needInternet) {
            internetAvailable = false;
            dialog.show();
        }

        // Must be assigned before the launch-code logic below reads "firsttime" and "date" from
        // it.
        AdManager.sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        dialog.dismiss();
        retryHandler = new Handler();
        // RetryRunnable runs once, one second later, with the retry button and dialog; the
        // instance is also kept in retryRunnable.
        retryHandler.postDelayed(retryRunnable = new RetryRunnable(this, retry, dialog), 1000);

        retry.setOnClickListener(new RetryClickListener(this, adEventListener));

        // The date uses the Asia/Calcutta zone and US month names in day, three-letter month,
        // four-digit year form. So the day boundary used below follows that zone, not the
        // device's.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formattedDate = df.format(c.getTime());

        // "firsttime" is stored as a string, and a missing key counts as a first launch. Trace:
        // first launch sends 13421 and stores today's date; a second launch that day finds the
        // same date and sends 87332; the first launch next day sends 26894 and rewrites "date".
        String firstTime = AdManager.sharedPreferences.getString("firsttime", "true");
        final SharedPreferences.Editor editor = AdManager.sharedPreferences.edit();

        int launchCode;
        // Sent in the request: 13421 on first launch, 26894 on the first launch of a new day,
        // 87332 on a repeat launch the same day.
        if (firstTime.equals("true")) {
            launchCode = 13421;
            // Each apply() writes asynchronously; the two keys are applied separately.
            editor.putString("date", formattedDate).apply();
            editor.putString("firsttime", "false").apply();

        } else {
            String dateInstalled = AdManager.sharedPreferences.getString("date", "");
            if (!formattedDate.equals(dateInstalled)) {
                launchCode = 26894;
                editor.putString("date", formattedDate).apply();
            } else {
                launchCode = 87332;
            }

        }
        /*/ URl retrive code */
        try {
            // If decryption throws, requestUrl keeps its earlier value and the query parameters
            // are still appended to it.
            requestUrl = AdUrlCipher.decrypt("FA2D156B4C4461551C2FD5FE23638FEEF1BC3A06B7CE29988D8832067C83CAA6D300EAED9E140AC285FA7B0A6659776D61216F79DB8DFC9CE792E49DFAE0FF7E");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestUrl = requestUrl + "?PHSUGSG6783019KG=" + getPackageName();

        requestUrl = requestUrl.concat("&AFHJNTGDGD563200K=");
        String SIGNATURE = null;
        try {
            // Only the first signing certificate is hashed. NO_WRAP keeps a newline out of the
            // URL, and every '+' becomes '*'. If anything here fails, SIGNATURE stays null and
            // string concatenation appends the text "null".
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature tmpSignature;
            StringBuilder signBuilder;
            if (info.signatures.length > 0) {
                tmpSignature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(tmpSignature.toByteArray());

                signBuilder = new StringBuilder(Base64.encodeToString(md.digest(), Base64.NO_WRAP));
                SIGNATURE = signBuilder.toString().replace("+", "*");
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        requestUrl = requestUrl + SIGNATURE;
        requestUrl = requestUrl.concat("&DTNHGNH7843DFGHBSA=" + launchCode);
        requestUrl = requestUrl.concat("&DBMNBXRY4500991G=TRSOFTAG82382I");

        // The timestamp uses the device's default zone, unlike the Calcutta date above. It is
        // joined directly onto the value of the last parameter, with no separator.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String timestamp = formatter.format(now);
        requestUrl = requestUrl.concat(timestamp);

        RequestQueue queue = Volley.newRequestQueue(SplashScreen.this);
        // A POST with no JSON body. AdSuccessListener also gets the private editor and the version
        // code; both listeners get the dialog, retry button and adEventListener.
        Request settingsRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, null,
                new AdSuccessListener(this, priv_editor, dialog, retry, adEventListener, SplashScreen.this, current_version_code), new AdErrorListener(this, dialog, retry, adEventListener));

        // Caching is off, so every launch fetches the settings again.
        settingsRequest.setShouldCache(false);
        queue.add(settingsRequest);
    }

    /**
     * Left empty, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uses the same layout as the update dialog, but the description stays visible and the button
     * goes through AdsClickListener rather than a URL. It is opened from handleRedirect, and Back
     * cannot dismiss it.
     */
    public void showInstallDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        final View dialogLayout = layoutInflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogLayout);
        final TextView install = dialogLayout.findViewById(R.id.update);
        final TextView title = dialogLayout.findViewById(R.id.txt_title);
        final TextView description = dialogLayout.findViewById(R.id.txt_decription);
        install.setText("Install Now");
        title.setText("Install our new app now and enjoy");
        description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        install.setOnClickListener(new AdsClickListener(SplashScreen.this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own shape show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
