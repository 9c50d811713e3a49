package n6;

/**
 * Stand-in for the mobile ads SDK's empty loader stub (shrunk name {@code n6.y1_2}), the
 * fallback when building a loader fails.
 */
public class y1_2 {
}
