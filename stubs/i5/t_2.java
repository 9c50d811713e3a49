package i5;

/**
 * Stand-in for the mobile ads SDK's VideoOptions (shrunk name {@code i5.t_2}), built from its
 * Builder {@code t_2.a}.
 */
public class t_2 {

    public t_2(a builder) {
    }

    /** VideoOptions.Builder. */
    public static class a {
    }
}
