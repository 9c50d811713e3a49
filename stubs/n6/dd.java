package n6;

/**
 * Stand-in for the mobile ads SDK's mediation adapter creator (shrunk name {@code n6.dd}).
 */
public class dd {
}
