/*
 * Fills the ad and "more apps" views on whichever splash or exit screen registered it, each time a
 * connectivity broadcast arrives. The owning activity passes itself to the constructor in onResume
 * and unregisters the receiver in onPause, and onReceive picks a branch by the owner's type. For
 * the first splash and exit screens, it parses a stored JSON list into AdInfo entries and marks
 * which packages are installed. It then assigns the list to the activity's public moreAppItems,
 * appList and adapter fields, and for the first splash also fills AppConfig.bgList. The second
 * splash only gets a medium native ad.
 */
package com.dorlabex.beautyplus.app.SplashExit.Receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.activities.ExitActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.FirstSplashActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.SecondSplashActivity;

import app.ads.AdInfo;
import app.ads.AdManager;

import app.splash.FirstSplashCallback;
import app.splash.SecondSplashCallback;

import app.ui.creation.ExitListAdapter;
import app.ui.creation.FirstSplashListAdapter;

import java.util.ArrayList;

import config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * The screen that receives the results. Only the one-argument constructor sets it; otherwise
     * it is null, onReceive matches no branch and does nothing.
     */
    public Context context;

    /**
     * Leaves context null, so a receiver made this way ignores every broadcast.
     */
    public NetworkChangeReceiver() {
    }

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's own context parameter is not used; the branch is chosen by the stored
        // owner.
        Context owner = this.context;
        if (owner instanceof FirstSplashActivity) {
            FirstSplashActivity firstSplashActivity = (FirstSplashActivity) owner;
            // The native ad goes into the screen's native_ad_container, and FirstSplashCallback
            // receives its outcome.
            AdManager.getInstance(firstSplashActivity).showAdmobNativeSmall(firstSplashActivity, (ViewGroup) firstSplashActivity.findViewById(R.id.native_ad_container), new FirstSplashCallback(firstSplashActivity));
            AdManager.getInstance(firstSplashActivity);
            // Build the "more apps" list from the stored JSON configuration
            ArrayList<AdInfo> arrayList = new ArrayList<>();
            // Prefs and installed checks go through AdManager.activity, not the receiver's
            // context.
            SharedPreferences sharedPreferences = AdManager.activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
            try {
                String json = sharedPreferences.getString("MORE_APP_SPLASH", "");
                // With nothing stored, the default "" makes this constructor throw JSONException,
                // so the list stays empty. A malformed entry part way through keeps the entries
                // parsed before it.
                JSONArray jsonArray = new JSONArray(json);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String appId = jsonObject.getString("app_id");
                    String appName = jsonObject.getString("app_name");
                    String appPackageName = jsonObject.getString("app_packageName");
                    String appLogo = jsonObject.getString("app_logo");
                    String appStatus = jsonObject.getString("app_status");
                    // Random rating and download size shown for each app
                    String rating = ("" + (Math.random() * 0.7899999618530273 + 4.300000190734863)).substring(0, 3);
                    // A value in about 4.3 to 12.09, floored to one decimal: a draw of 0.5 gives
                    // 8.195, times 10 floored to 81, so "8.1 MB".
                    String size = (Math.floor((Math.random() * 7.789999961853027 + 4.300000190734863) * 10) / 10) + " MB";
                    Activity activity = AdManager.activity;
                    String packageName = jsonObject.getString("app_packageName");
                    boolean installed = false;
                    try {
                        // Throws NameNotFoundException when the package is absent, which leaves
                        // installed false.
                        activity.getPackageManager().getApplicationInfo(packageName, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    Boolean isInstalled = installed;
                    arrayList.add(new AdInfo(appId, appName, appPackageName, appLogo, appStatus, rating, size, isInstalled));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Assigned even after a JSON error, so the grid shows whatever entries were parsed,
            // possibly none.
            firstSplashActivity.moreAppItems = arrayList;
            firstSplashActivity.appList.setVisibility(View.VISIBLE);
            // bgList is rebuilt on each broadcast, but bgIndex is static and keeps its value
            // between calls, so the backgrounds continue where the last run stopped.
            AppConfig.bgList.clear();
            // Cycle through the five background images
            for (int b = 0; b < arrayList.size(); b++) {
                int i = AppConfig.bgIndex;
                switch (i) {
                    default:
                        break;
                    case 4:
                        AppConfig.bgList.add(Integer.valueOf(R.mipmap.applist1_bg_5));
                        AppConfig.bgIndex = 0;
                        break;
                    case 3:
                        AppConfig.bgList.add(Integer.valueOf(R.mipmap.applist1_bg_4));
                        AppConfig.bgIndex = 4;
                        break;
                    case 2:
                        AppConfig.bgList.add(Integer.valueOf(R.mipmap.applist1_bg_3));
                        AppConfig.bgIndex = 3;
                        break;
                    case 1:
                        AppConfig.bgList.add(Integer.valueOf(R.mipmap.applist1_bg_2));
                        AppConfig.bgIndex = 2;
                        break;
                    case 0:
                        AppConfig.bgList.add(Integer.valueOf(R.mipmap.applist1_bg_1));
                        AppConfig.bgIndex = 1;
                        break;
                }
            }
            // A new adapter replaces the old one on every broadcast, so the grid redraws with the
            // fresh list.
            FirstSplashListAdapter firstSplashListAdapter = new FirstSplashListAdapter(firstSplashActivity, arrayList);
            firstSplashActivity.splashAdapter = firstSplashListAdapter;
            firstSplashActivity.appList.setAdapter(firstSplashListAdapter);
        } else if (owner instanceof SecondSplashActivity) {
            SecondSplashActivity secondSplashActivity = (SecondSplashActivity) owner;
            // The second splash gets a medium native ad only; no app list is built for it.
            AdManager.getInstance(secondSplashActivity).showAdmobNativeMedium(secondSplashActivity, (ViewGroup) secondSplashActivity.findViewById(R.id.native_ad_container), new SecondSplashCallback(secondSplashActivity));
        } else if (owner instanceof ExitActivity) {
            ExitActivity exitActivity = (ExitActivity) owner;
            AdManager.getInstance(exitActivity);
            // Build the "more apps" list from the stored JSON configuration
            ArrayList<AdInfo> arrayList = new ArrayList<>();
            SharedPreferences sharedPreferences = AdManager.activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
            try {
                // Same parsing as the first splash branch, but read from the MORE_APP_EXIT key.
                String json = sharedPreferences.getString("MORE_APP_EXIT", "");
                JSONArray jsonArray = new JSONArray(json);
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    String appId = jsonObject.getString("app_id");
                    String appName = jsonObject.getString("app_name");
                    String appPackageName = jsonObject.getString("app_packageName");
                    String appLogo = jsonObject.getString("app_logo");
                    String appStatus = jsonObject.getString("app_status");
                    // Random rating and download size shown for each app
                    String rating = ("" + (Math.random() * 0.7899999618530273 + 4.300000190734863)).substring(0, 3);
                    String size = (Math.floor((Math.random() * 7.789999961853027 + 4.300000190734863) * 10) / 10) + " MB";
                    Activity activity = AdManager.activity;
                    String packageName = jsonObject.getString("app_packageName");
                    boolean installed = false;
                    try {
                        activity.getPackageManager().getApplicationInfo(packageName, 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    Boolean isInstalled = installed;
                    arrayList.add(new AdInfo(appId, appName, appPackageName, appLogo, appStatus, rating, size, isInstalled));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            exitActivity.moreAppItems = arrayList;
            exitActivity.appList.setVisibility(View.VISIBLE);
            AppConfig.exitBgList.clear();
            ExitListAdapter exitListAdapter = new ExitListAdapter(exitActivity, arrayList);
            exitActivity.exitAdapter = exitListAdapter;
            exitActivity.appList.setAdapter(exitListAdapter);
        }
    }
}
