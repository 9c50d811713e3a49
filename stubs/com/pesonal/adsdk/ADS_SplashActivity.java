package com.pesonal.adsdk;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

/**
 * Stand-in for the ad SDK's splash activity base: the settings request's state, a network check
 * and {@code D}, which opens the store page of the new app that the stored settings name
 * ({@code AdManager.newPackageName}, parsed from them when AdManager is first made).
 * {@code requestUrl} starts from the system property {@code ads.config.url} (empty when unset),
 * so a run can point the settings request at this machine.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    public boolean needInternet = false;
    public boolean internetAvailable = true;
    public String requestUrl = System.getProperty("ads.config.url", "");
    public Handler retryHandler;
    public Runnable retryRunnable;

    /** True when the device has a connected network. */
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the store page of the new app that the stored settings name. */
    public static void D(ADS_SplashActivity activity) {
        AdManager.getInstance(activity);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdManager.newPackageName)));
    }
}
