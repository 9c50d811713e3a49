package com.google.android.gms.ads;

import android.content.Context;

import n6.x1_2;
import n6.ys2;

/**
 * Stand-in for the mobile ads SDK's AdLoader: {@code c} loads, {@code a_4} makes the request,
 * {@code b} is the context.
 */
public class AdLoader {
    public final Context b;
    public final x1_2 c;
    public final ys2 a_4;

    public AdLoader(Context context, x1_2 loader, ys2 requestMaker) {
        this.b = context;
        this.c = loader;
        this.a_4 = requestMaker;
    }
}
