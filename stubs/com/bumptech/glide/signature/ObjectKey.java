package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/**
 * Stand-in for Glide's ObjectKey: a key made from one object.
 */
public class ObjectKey implements Key {

    private final Object object;

    public ObjectKey(Object object) {
        // Accepts null, while Glide's ObjectKey throws on it.
        this.object = object;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
