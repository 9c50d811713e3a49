package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's MediaContent, the media of a native ad.
 */
public interface MediaContent {
}
