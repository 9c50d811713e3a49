package b3;

/**
 * Stand-in for Volley's Response listeners (their shrunk names are unknown; the real names are
 * used): the answer and the error, both delivered on the main thread.
 */
public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
