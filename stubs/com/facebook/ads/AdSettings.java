package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's AdSettings: adding a test device does nothing.
 */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
