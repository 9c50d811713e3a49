package n6;

/**
 * Stand-in for the mobile ads SDK's internal client holder: {@code j} is the one
 * instance, {@code b} its client API.
 */
public class wt2 {
    public static final wt2 j = new wt2();

    public final ut2 b = new ut2();
}
