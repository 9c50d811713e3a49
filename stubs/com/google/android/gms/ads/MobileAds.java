package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's MobileAds: {@code initialize} initialises nothing.
 */
public class MobileAds {

    /** Initialises nothing; the listener is called on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty status, without the SDK's map of adapter statuses.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
