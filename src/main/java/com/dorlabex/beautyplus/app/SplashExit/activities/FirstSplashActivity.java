/*
 * First launch screen: it asks for storage permissions, shows a four-column "more apps" grid and a
 * small native ad, and starts SecondSplashActivity from its start button. onResume loads an
 * interstitial and registers a NetworkChangeReceiver that fills appList, moreAppItems and
 * splashAdapter; onPause unregisters it. The get-start click starts the second screen with request
 * 1020 and then shows any held interstitial. A RESULT_OK coming back closes this screen as well.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.Receiver.NetworkChangeReceiver;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import app.ads.AdManager;
import app.ads.AdInfo;

import app.ui.creation.FirstSplashListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirstSplashActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Replaced on each onResume and unregistered in onPause, so the two calls must stay paired.
     */
    public NetworkChangeReceiver networkReceiver;
    public ArrayList<AdInfo> moreAppItems;
    public RecyclerView appList;
    public FirstSplashListAdapter splashAdapter;

    /**
     * Adds the permission to the list whenever it is not granted. Returns false only when it is
     * missing and no rationale should be shown, as on a first request.
     */
    public final boolean checkPermission(List<String> permissionsList, String permission) {
        // Below API 23 runtime permissions do not apply, so the method adds nothing and returns
        // true.
        if ((Build.VERSION.SDK_INT >= 23) && (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1020 is the SecondSplashActivity request; RESULT_OK from it closes this screen too.
        if ((requestCode == 1020) && (resultCode == RESULT_OK)) {
            finish();
        }
        // Returns unless the request was 1023 with RESULT_OK. After the 1020
        // finish() above it simply returns.
        if ((requestCode != 1023) || (resultCode != RESULT_OK)) {
            return;
        }
        finish();
    }

    /**
     * Empty body without a super call, so Back is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // Only the get-start view is handled; clicks from any other view return at once.
        if (view.getId() != R.id.iv_get_start) {
            return;
        }

        AdManager adManager = AdManager.getInstance(this);

        AdManager.AdCallbackMarker callback = new AdManager.AdCallbackMarker() {
            public void proceed() {

                startActivityForResult(new Intent(FirstSplashActivity.this, SecondSplashActivity.class), 1020);
            }
        };
        adManager.nativeAdCallback = callback;
        // The next screen starts at once, before interstitialAd.show runs; nativeAdCallback still holds
        // this same callback.
        callback.proceed();
        // A null interstitialAd means no ad is held, and the click only opens the next screen.
        InterstitialAd interstitialAd = adManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_splash);
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 23) {
                // permissionsList collects each permission still missing. A non-empty list is
                // requested in one call under code 111, which onRequestPermissionsResult matches.
                ArrayList<String> permissionsList = new ArrayList<String>();
                List<String> permissionsNeeded = new ArrayList<String>();

                if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Read Storage");
                if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Write Storage");

                if (permissionsList.size() > 0) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
                }
            }
        }
        this.appList = ((RecyclerView) findViewById(R.id.rvApplist));
        this.appList.setHasFixedSize(true);
        TextView txtAccName = (TextView) findViewById(R.id.txt_acc_name);
        txtAccName.setTypeface(Typeface.createFromAsset(getAssets(), "JosefinSans-Regular.ttf"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        this.appList.setLayoutManager(gridLayoutManager);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap<String, Integer> perms = new HashMap<String, Integer>();

        switch (requestCode) {
            case 111: {
                // Both default to granted, so a permission absent from permissions counts as granted.
                // An empty result, as after a cancelled dialog, never finishes the activity.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Assumes grantResults has one entry per permission, in the same order.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // A denial of either storage permission shows a long toast and closes the screen;
                // for example, read granted with write denied still finishes.
                if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage, Contacts, Microphone & Phone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new interstitial load starts on each resume. Both callbacks are empty, so nothing here
        // reacts to the load outcome.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });

        // By this point onCreate has set appList, which the receiver needs to fill the grid.
        this.networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
