package i5;

/**
 * Stand-in for the mobile ads SDK's FullScreenContentCallback (shrunk name {@code i5.l_2}):
 * {@code a} dismissed, {@code b} failed to show, {@code c} showed. No stand-in ad ever shows.
 */
public abstract class l_2 {

    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }
}
