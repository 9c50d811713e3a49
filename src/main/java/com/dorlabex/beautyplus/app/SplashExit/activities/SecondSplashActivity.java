/*
 * Second launch screen with more-apps, privacy, rate, share and start buttons, all routed through
 * onClick by view id. onResume loads an interstitial and registers a NetworkChangeReceiver that
 * shows a medium native ad; onPause unregisters it. Back opens ExitActivity with request 3, and a
 * RESULT_OK from it is passed up through setResult, so FirstSplashActivity, which started this
 * screen with request 1020, finishes too. Start opens Act_Option with request 110 and then shows
 * any held interstitial.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.Receiver.NetworkChangeReceiver;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import app.ads.AdManager;

import utils.CommonUtils;

import config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

public class SecondSplashActivity extends BaseActivity
        implements View.OnClickListener {
    public NetworkChangeReceiver networkReceiver;
    public TextView appNameText;
    /**
     * Uri of the last shared image; overwritten on each share.
     */
    public Uri shareUri;

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Same rule as on the exit screen: the account link opens only when online and
                // non-empty, otherwise a toast is shown.
                if (AppConfig.isNetworkConnected(this)) {
                    try {
                        if ((AdManager.getInstance(this).accountLink != null) && (!AdManager.getInstance(this).accountLink.equals(""))) {
                            Uri uri = Uri.parse(AdManager.getInstance(this).accountLink);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return;
                        }
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        return;
                    } catch (Exception exception) {
                        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                return;
            case R.id.iv_privacy:
                if (AppConfig.isNetworkConnected(this)) {
                    // Only null is checked, so an empty privacy link still opens WebActivity;
                    // being offline or having a null link shows the toast.
                    if (AdManager.getInstance(this).privacyPolicyLink != null) {
                        startActivity(new Intent(this, WebActivity.class));
                        return;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            case R.id.iv_rate:
                // Opens the app's store page through the market scheme. With no app to handle it,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse(CommonUtils.newBuilder("market://details?id=").append(getPackageName()).toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException activityNotFoundException) {

                    Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();

                    return;
                }
            case R.id.iv_share:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
                // The same cache file name is reused, so each share overwrites the previous image.
                File file = new File(getExternalCacheDir() + "/image.png");
                // try-with-resources closes the stream even when compress or flush fails.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // With no image written there is nothing to share.
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to share the image", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The chooser receives both the image and a store link as text.
                shareIntent.putExtra(Intent.EXTRA_TEXT, CommonUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                if (Build.VERSION.SDK_INT >= 23) {
                    // The authority, package name plus ".provider", must match a FileProvider
                    // declared in the manifest, or getUriForFile throws IllegalArgumentException.
                    shareUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                } else {
                    // A plain file Uri is used below API 23.
                    shareUri = Uri.fromFile(file);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;

            case R.id.iv_start:
                AdManager adManager = AdManager.getInstance(this);

                AdManager.AdCallbackMarker callback = new AdManager.AdCallbackMarker() {
                    public void proceed() {

                        startActivityForResult(new Intent(SecondSplashActivity.this, Act_Option.class), 110);

                    }
                };
                // As on the first splash, the next screen starts before the interstitial is shown,
                // and nativeAdCallback keeps this callback.
                adManager.nativeAdCallback = callback;
                callback.proceed();
                InterstitialAd interstitialAd = adManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                return;

            default:
                return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second_splash_without_creation);
        getSharedPreferences("com.dorlabex.beautyplus.app", MODE_PRIVATE);
        this.appNameText = ((TextView) findViewById(R.id.txt_app_name));
        this.appNameText.setTypeface(Typeface.createFromAsset(getAssets(), "JosefinSans-Regular.ttf"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the ExitActivity started from onBackPressed. Passing RESULT_OK on lets
        // FirstSplashActivity's request 1020 handler finish as well.
        if ((resultCode == RESULT_OK) && (requestCode == 3)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity.class), 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads a fresh interstitial on each resume for the start button to show; both callbacks
        // are empty.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });

        // While the screen is resumed, the receiver's SecondSplashActivity branch shows the medium
        // native ad on each connectivity broadcast.
        this.networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
