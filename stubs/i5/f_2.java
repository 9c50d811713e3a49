package i5;

/**
 * Stand-in for the mobile ads SDK's AdRequest (shrunk name {@code i5.f_2}), built from its
 * Builder {@code f_2.a}.
 */
public class f_2 {

    public f_2(a builder) {
    }

    /** AdRequest.Builder. */
    public static class a {
    }
}
