package z3;

import g3.m_2;

/**
 * Stand-in for Glide's RequestOptions (shrunk name {@code z3.f_2}): centre crop, placeholder
 * and the signature that keys the cache.
 */
public class f_2 {

    public boolean centerCrop;
    public int placeholder;
    public m_2 signature;

    /** centerCrop(). */
    public f_2 b() {
        centerCrop = true;
        return this;
    }

    /** placeholder(resourceId). */
    public f_2 i(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    /** signature(key). */
    public f_2 m(m_2 key) {
        signature = key;
        return this;
    }
}
