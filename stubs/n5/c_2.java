package n5;

/**
 * Stand-in for the mobile ads SDK's OnInitializationCompleteListener (shrunk name
 * {@code n5.c_2}).
 */
public interface c_2 {
    void a(b_2 status);
}
