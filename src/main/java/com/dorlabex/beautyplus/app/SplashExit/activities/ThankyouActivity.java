/*
 * Exit screen: it plays entry animations, loads a native ad into a container and handles the rate,
 * cancel and exit buttons. The ad is set up step by step on one loader builder: a renderer, native
 * ad options, then a listener, after which the loader is built and a request is sent. Each step
 * that can throw RemoteException only logs the failure, so later steps still run. The listener
 * given to NativeAdLoadListener shows or hides the ll_adbanner area.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dorlabex.beautyplus.app.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.NativeAdLoadListener;
import app.ads.NativeAdRenderer;

import n6.dd;
import n6.hg;
import n6.i1_2;
import n6.i5_2;
import n6.j1_2;
import n6.p_2;
import n6.rs2;
import n6.rt2;
import n6.ut2;
import n6.wt2;
import n6.x1_2;
import n6.y1_2;
import n6.ys2;

public class ThankyouActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        // Views r1 through r5 all play the same r1 animation.
        findViewById(R.id.iv_1).startAnimation(AnimationUtils.loadAnimation(this, R.anim.sw_slide_bottom_to_top_2));
        findViewById(R.id.r1).startAnimation(AnimationUtils.loadAnimation(this, R.anim.r1));
        findViewById(R.id.r2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.r1));
        findViewById(R.id.r3).startAnimation(AnimationUtils.loadAnimation(this, R.anim.r1));
        findViewById(R.id.r4).startAnimation(AnimationUtils.loadAnimation(this, R.anim.r1));
        findViewById(R.id.r5).startAnimation(AnimationUtils.loadAnimation(this, R.anim.r1));

        AdManager ads = AdManager.getInstance(ThankyouActivity.this);
        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        // Shows ll_adbanner when the ad loads and hides it when loading fails.
        AdManager.NativeAdListener onNativeAdListener = new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_adbanner).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_adbanner).setVisibility(View.GONE);
            }
        };

        // Build and load the exit screen native ad
        Log.e("Dsity_ad_id", "show_ADMOB_NATIVE_EXIT: " + AdManager.nativeAdPlacement);
        String nativeAdId = AdManager.nativeAdPlacement;
        Preconditions.checkNotNull(this, "context cannot be null");
        ut2 clientFactory = wt2.j.b;
        dd adapterCreator = new dd();
        // The ad unit comes from AdManager.nativeAdPlacement and is passed on without a null
        // check. The renderer built next gets the AdManager, this activity and the container.
        p_2 adLoaderBuilder = (p_2) new rt2(clientFactory, this, nativeAdId, adapterCreator).d(this, false);
        NativeAdRenderer nativeAdRenderer = new NativeAdRenderer(ads, this, nativeAdContainer);
        try {
            adLoaderBuilder.m3(new hg(nativeAdRenderer));
        } catch (RemoteException e) {
            b6.a.D2("Failed to add google native ad listener", e);
        }
        // Default video options, built without changes, are placed into the native ad options.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.e = videoOptions;
        NativeAdOptions nativeAdOptions = new NativeAdOptions(nativeAdOptionsBuilder);
        try {
            adLoaderBuilder.T3(new i5_2(nativeAdOptions));
        } catch (RemoteException e) {
            b6.a.D2("Failed to specify native ad options", e);
        }
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(ads, nativeAdContainer, onNativeAdListener);
        try {
            adLoaderBuilder.O1(new rs2(nativeAdLoadListener));
        } catch (RemoteException e) {
            b6.a.D2("Failed to set AdListener.", e);
        }
        // When building throws RemoteException, the error is logged and a replacement loader is
        // made, so adLoader is assigned on both paths before loading.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.b(), ys2.a);
        } catch (RemoteException e) {
            b6.a.t2("Failed to build AdLoader.", e);
            y1_2 fallbackStub = new y1_2();
            adLoader = new AdLoader(this, new x1_2(fallbackStub), ys2.a);
        }
        // A fixed ID string is added to the request builder before the request is created.
        i1_2 adRequestBuilder = new i1_2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1_2 adRequest = new j1_2(adRequestBuilder);
        try {
            // A RemoteException during loading is only logged, and the screen stays as it is.
            adLoader.c.W(adLoader.a_4.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            b6.a.t2("Failed to load ad.", e);
        }

    }


    /**
     * Rate opens the store page through ACTION_VIEW and shows a toast when no app can handle it.
     * Cancel returns to FirstSplashActivity and finishes this screen. Exit calls finishAffinity,
     * which closes this activity and those below it in the task that share its affinity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_rate: {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThankyouActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case R.id.exit_dialog_cancel: {
                Intent intent = new Intent(ThankyouActivity.this, FirstSplashActivity.class);
                startActivity(intent);
                finish();
            }
            break;

            case R.id.exit_dialog_exit: {
                finishAffinity();
            }

        }
    }

}
