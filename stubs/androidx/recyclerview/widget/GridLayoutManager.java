/*
 * Accepts a span count below 1, where AndroidX throws; populate then lays the items out as a plain
 * list.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's {@code GridLayoutManager}: lines of spanCount equal cells. Every caller
 * passes reverseLayout false, so items always run from the start.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context);
        this.spanCount = spanCount;
        this.orientation = orientation;
    }
}
