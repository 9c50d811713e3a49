package l5;

/**
 * Stand-in for the mobile ads SDK's NativeAdOptions (shrunk name {@code l5.c_2}), built from its
 * Builder {@code c_2.a}, whose {@code e} holds the video options.
 */
public class c_2 {

    public c_2(a builder) {
    }

    /** NativeAdOptions.Builder. */
    public static class a {
        public i5.t_2 e;
    }
}
