package i5;

/**
 * Stand-in for the mobile ads SDK's LoadAdError (shrunk name {@code i5.m_2}). The stand-in loads
 * end in {@link #noFill()}.
 */
public class m_2 extends a {

    public m_2(String message) {
        super(message);
    }

    /** The error of every stand-in load: no ad to serve. */
    public static m_2 noFill() {
        return new m_2("No fill.");
    }
}
