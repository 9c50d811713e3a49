/*
 * Wraps one landmark's pixel position in a final reference that lists of landmarks hold by index.
 */
package editor;

import android.graphics.PointF;

/**
 * One face landmark: its position in bitmap pixels (its number in the 68-point order is its place
 * in the list).
 */
public class LandmarkPoint {
    public final PointF point;

    public LandmarkPoint(PointF point, int id) {
        this.point = point;
    }
}
