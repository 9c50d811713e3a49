package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
    public NetworkChangeReceiver networkReceiver;
    public ArrayList<AdInfo> moreAppItems;
    public RecyclerView appList;
    public FirstSplashListAdapter splashAdapter;

    /**
     * Adds the permission to paramList whenever it is not granted. Returns false only when it is
     * missing and no rationale should be shown, as on a first request.
     */
    public final boolean checkPermission(List<String> paramList, String paramString) {
        if ((Build.VERSION.SDK_INT >= 23) && (checkSelfPermission(paramString) != 0)) {
            paramList.add(paramString);
            if (!shouldShowRequestPermissionRationale(paramString)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // 1020 is the SecondSplashActivity request; RESULT_OK (-1) from it closes this screen too.
        if ((paramInt1 == 1020) && (paramInt2 == -1)) {
            finish();
        }
        // Acts as an if: returns unless the request was 1023 with RESULT_OK. After the 1020
        // finish() above it simply returns.
        while ((paramInt1 != 1023) || (paramInt2 != -1)) {
            return;
        }
        finish();
    }

    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View paramView) {
        // Only the start button is handled.
        if (paramView.getId() != R.id.iv_get_start) {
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
        InterstitialAd interstitialAd = adManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_first_splash);
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 23) {
                ArrayList<String> permissionsList = new ArrayList<String>();
                List<String> permissionsNeeded = new ArrayList<String>();

                if (!checkPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Read Storage");
                if (!checkPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Write Storage");

                // Requests only what is missing; code 111 is matched in
                // onRequestPermissionsResult.
                if (permissionsList.size() > 0) {
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
                }
            }
        }
        this.appList = ((RecyclerView) findViewById(R.id.rvApplist));
        this.appList.setHasFixedSize(true);
        TextView txtAccName = (TextView) findViewById(R.id.txt_acc_name);
        txtAccName.setTypeface(Typeface.createFromAsset(getAssets(), "JosefinSans-Regular.ttf"));
        // Four columns, vertical orientation.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, 1, false);
        this.appList.setLayoutManager(gridLayoutManager);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int paramInt, String[] strArr, int[] result) {
        HashMap<String, Integer> perms = new HashMap<String, Integer>();

        switch (paramInt) {
            case 111: {
                // Defaults of 0 (granted) mean a permission absent from strArr counts as granted.
                // An empty result, as after a cancelled dialog, never finishes the activity.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

                for (int i = 0; i < strArr.length; i++)
                    perms.put(strArr[i], result[i]);
                // Either storage permission denied shows a long toast and closes this screen.
                if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != 0) || (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0)) {

                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage, Contacts, Microphone & Phone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            }
            break;
            default: {
                super.onRequestPermissionsResult(paramInt, strArr, result);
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

        // The interstitial is loaded on every resume; both callbacks ignore the outcome.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });

        this.networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
