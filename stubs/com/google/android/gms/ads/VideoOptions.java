package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's VideoOptions, built from its {@link Builder}.
 */
public class VideoOptions {

    public VideoOptions(Builder builder) {
    }

    public static class Builder {
    }
}
