package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the mobile ads SDK's NativeAdOptions, built from its {@link Builder}, whose
 * {@code e} holds the video options.
 */
public class NativeAdOptions {

    public NativeAdOptions(Builder builder) {
    }

    public static class Builder {
        public VideoOptions e;
    }
}
