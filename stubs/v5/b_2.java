package v5;

/**
 * Stand-in for the mobile ads SDK's NativeAd (shrunk name {@code v5.b_2}): {@code a} advertiser,
 * {@code b} body, {@code c} call to action, {@code d} headline, {@code e} media content, {@code f}
 * price, {@code g} star rating, {@code h} store. No stand-in ad loads, so none is made.
 */
public abstract class b_2 {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Object e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    /** NativeAd.OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
