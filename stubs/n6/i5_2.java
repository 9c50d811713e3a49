package n6;

/**
 * Stand-in for the mobile ads SDK's native ad options parcel (shrunk name {@code n6.i5_2}).
 */
public class i5_2 {

    public i5_2(l5.c_2 options) {
    }
}
