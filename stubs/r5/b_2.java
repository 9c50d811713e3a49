package r5;

/**
 * Stand-in for the mobile ads SDK's InterstitialAdLoadCallback (shrunk name {@code r5.b_2}):
 * {@code b} gets the loaded ad, {@code a} the load error.
 */
public abstract class b_2 {

    public abstract void b(Object ad);

    public abstract void a(i5.m_2 loadAdError);
}
