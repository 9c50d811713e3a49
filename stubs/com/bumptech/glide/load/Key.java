package com.bumptech.glide.load;

/**
 * Stand-in for Glide's Key: a cache key; its {@code toString()} tells keys apart.
 */
public interface Key {
}
