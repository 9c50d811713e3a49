package n6;

/**
 * Stand-in for the mobile ads SDK's internal mediation adapter creator.
 */
public class dd {
}
