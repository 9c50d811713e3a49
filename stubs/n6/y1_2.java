package n6;

/**
 * Stand-in for the mobile ads SDK's internal empty loader stub, the fallback when building a loader
 * fails.
 */
public class y1_2 {
}
