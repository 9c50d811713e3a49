package n6;

/**
 * Stand-in for the mobile ads SDK's ad listener wrapper (shrunk name {@code n6.rs2}).
 */
public class rs2 {
    final i5.c_2 adListener;

    public rs2(i5.c_2 adListener) {
        this.adListener = adListener;
    }
}
