package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;

/**
 * Stand-in for Glide's RequestOptions: centre crop, placeholder and the signature that keys the
 * cache.
 */
public class RequestOptions {

    public boolean isCenterCrop;
    public int placeholderId;
    public Key signature;

    public RequestOptions centerCrop() {
        isCenterCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions signature(Key key) {
        signature = key;
        return this;
    }
}
