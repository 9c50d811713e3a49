package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Stand-in for Glide's ApplicationVersionSignature: the version keys by package name (private in
 * Glide; SplashScreen has {@code obtain} inlined).
 */
public class ApplicationVersionSignature {

    public static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<String, Key>();
}
