package n1;

import android.content.Context;

import b3.p_2;

/**
 * Stand-in for Volley's entry point (shrunk name {@code n1.h_2}).
 */
public class h_2 {

    /** newRequestQueue(context). */
    public static p_2 z(Context context) {
        return new p_2();
    }
}
