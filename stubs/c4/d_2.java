package c4;

import g3.m_2;

/**
 * Stand-in for Glide's ObjectKey (shrunk name {@code c4.d_2}): a key made from one object.
 */
public class d_2 implements m_2 {

    private final Object object;

    public d_2(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
