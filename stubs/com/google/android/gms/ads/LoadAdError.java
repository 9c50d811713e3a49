package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's LoadAdError. The stand-in loads end in {@link #noFill()}.
 */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** The error of every stand-in load: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
