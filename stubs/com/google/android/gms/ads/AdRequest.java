package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdRequest, built from its {@link Builder}.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
