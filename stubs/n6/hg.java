package n6;

/**
 * Stand-in for the mobile ads SDK's native ad listener wrapper (shrunk name {@code n6.hg}). No
 * stand-in ad loads, so the listener is never called.
 */
public class hg {

    public hg(v5.b_2.c_2 listener) {
    }
}
