package b3;

/**
 * Stand-in for Volley's VolleyError (shrunk name unknown): why a request failed.
 */
public class VolleyError extends Exception {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
