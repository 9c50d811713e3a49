package ua;

/**
 * Stand-in for the GPU image library's filter base (shrunk name {@code ua.v_2}): the type of the
 * filters that the camera preview holds. It has no shader of its own.
 */
public class v_2 {
}
