package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/**
 * Stand-in for Glide's AndroidResourceSignature: a key made from the night mode and an
 * application version key (its constructor is private in Glide; SplashScreen has {@code obtain}
 * inlined).
 */
public class AndroidResourceSignature implements Key {

    private final int nightMode;
    private final Key applicationVersion;

    public AndroidResourceSignature(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public String toString() {
        return applicationVersion + "/" + nightMode;
    }
}
