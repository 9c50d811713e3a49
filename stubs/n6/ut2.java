package n6;

/**
 * Stand-in for the mobile ads SDK's client API (shrunk name {@code n6.ut2}).
 */
public class ut2 {
}
