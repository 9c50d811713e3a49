package n6;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's internal ad loader builder creator: {@code d} makes the
 * builder, a {@link p_2}.
 */
public class rt2 {

    public rt2(ut2 clientApi, Context context, String adUnitId, dd adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new p_2();
    }
}
