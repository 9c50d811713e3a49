package n6;

/**
 * Stand-in for the mobile ads SDK's internal client API.
 */
public class ut2 {
}
