package g3;

/**
 * Stand-in for Glide's Key (shrunk name {@code g3.m_2}): a cache key; its {@code toString()}
 * tells keys apart.
 */
public interface m_2 {
}
