package d3;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's RequestManager (shrunk name {@code d3.i_2}): starts the requests of one
 * context.
 */
public class i_2 {

    public final b_2 b;
    public final Context c;

    public i_2(b_2 glide, Context context) {
        b = glide;
        c = context;
    }

    /** asDrawable(). */
    public h_2 i() {
        return new h_2(b, this, Drawable.class, c);
    }

    /** load(String): a file path or an http(s) URL. */
    public h_2 k(String model) {
        return i().z(model);
    }
}
