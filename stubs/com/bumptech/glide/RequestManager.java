package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's RequestManager: starts the requests of one context. Its fields are public
 * here, as SplashScreen has {@code asDrawable} inlined.
 */
public class RequestManager {

    /**
     * Unlike Glide, no lifecycle is tracked, so requests never pause or clear with the context.
     */
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(glide, this, Drawable.class, context);
    }

    /** A file path or an http(s) URL. */
    public RequestBuilder load(String string) {
        return asDrawable().load(string);
    }
}
