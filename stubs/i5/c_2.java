package i5;

/**
 * Stand-in for the mobile ads SDK's AdListener (shrunk name {@code i5.c_2}): {@code c} is told
 * the load failed, {@code f} that it loaded.
 */
public abstract class c_2 {

    public void c(m_2 loadAdError) {
    }

    public void f() {
    }
}
