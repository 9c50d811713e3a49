package com.bumptech.glide;

import android.content.Context;
import android.util.LruCache;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide, the image loader's shared parts: the threads that load off the main thread
 * and a memory cache of loaded image bytes, keyed by the model and the request's signature.
 */
public class Glide {

    private static Glide instance;

    final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Only the loaded bytes are cached here, in memory and up to 8 MiB; Glide also caches decoded
     * images and keeps a disk cache.
     */
    final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    /** The request manager retriever (private in Glide; SplashScreen has {@code with} inlined). */
    public static synchronized RequestManagerRetriever getRetriever(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance.requestManagerRetriever;
    }

    /** The request manager of a context. */
    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }
}
