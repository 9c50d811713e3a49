package n5;

/**
 * Stand-in for the mobile ads SDK's InitializationStatus (shrunk name {@code n5.b_2}).
 */
public class b_2 {
}
