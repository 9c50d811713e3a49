/*
 * Handles a successful settings response in a fixed order: dismiss the retry dialog, store the raw
 * JSON and the derived flags, then choose exactly one next step for the splash. When
 * "APP_SETTINGS" is missing, an empty object takes its place, so every flag reads as off and the
 * splash simply goes on. The update check is tested before the redirect, so when both apply the
 * update dialog wins.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;

import com.dorlabex.beautyplus.app.SplashExit.activities.SplashScreen;

import org.json.JSONObject;

/**
 * The settings answer: stores it whole under "response" in the package-named preferences (which
 * AdManager parses when it is first created), writes the internet flag and the more-apps lists
 * into ad_pref, then asks for an update, redirects to a new app or goes on.
 */
public class AdSuccessListener implements Response.Listener<JSONObject> {
    public final SplashScreen screen;
    public final SharedPreferences.Editor adPrefEditor;
    public final Dialog retryDialog;
    public final AdEventListener listener;
    public final int currentVersionCode;

    public AdSuccessListener(SplashScreen screen, SharedPreferences.Editor adPrefEditor, Dialog retryDialog,
                             TextView retry, AdEventListener listener, SplashScreen activity, int currentVersionCode) {
        this.screen = screen;
        this.adPrefEditor = adPrefEditor;
        this.retryDialog = retryDialog;
        this.listener = listener;
        this.currentVersionCode = currentVersionCode;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed first because a retry may have brought the dialog up while the request was
        // running.
        retryDialog.dismiss();
        JSONObject settings = response.optJSONObject("APP_SETTINGS");
        if (settings == null) {
            settings = new JSONObject();
        }
        // commit writes synchronously, so the stored response is on disk before any later step
        // reads it.
        screen.getSharedPreferences(screen.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", response.toString()).commit();
        // optInt gives 0 for a missing or non-numeric key, so internet counts as required only
        // when the value is exactly 1.
        adPrefEditor.putBoolean("need_internet", settings.optInt("app_needInternet") == 1);
        // optString gives an empty string for a missing key, so an absent list is stored as ""
        // rather than left unset.
        adPrefEditor.putString("MORE_APP_SPLASH", response.optString("MORE_APP_SPLASH"));
        adPrefEditor.putString("MORE_APP_EXIT", response.optString("MORE_APP_EXIT"));
        adPrefEditor.commit();

        String storeUrl = "https://play.google.com/store/apps/details?id=";
        // The version is compared as text: "13" against code 12 shows the dialog, "12" does not,
        // and a missing key gives "", which never matches.
        if (settings.optInt("app_updateAppDialogStatus") == 1
                && !settings.optString("app_versionCode").equals(String.valueOf(currentVersionCode))) {
            listener.showUpdateDialog(storeUrl + screen.getPackageName());
        } else if (settings.optInt("app_redirectOtherAppStatus") == 1) {
            listener.handleRedirect(storeUrl + settings.optString("app_newPackageName"));
        } else {
            listener.onAdFailed();
        }
    }
}
