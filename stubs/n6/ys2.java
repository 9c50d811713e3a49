package n6;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's internal request maker: {@code a} is the one instance, and
 * {@code a(Context, j1_2)} gives the request to load.
 */
public class ys2 {
    public static final ys2 a = new ys2();

    public j1_2 a(Context context, j1_2 request) {
        return request;
    }
}
