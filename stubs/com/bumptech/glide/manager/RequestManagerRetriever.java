package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's RequestManagerRetriever: {@code get(context)} gives that context's request
 * manager.
 */
public class RequestManagerRetriever {

    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // A new manager on every call; Glide keeps one for each activity or application.
        return new RequestManager(glide, context);
    }
}
