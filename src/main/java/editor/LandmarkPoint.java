package editor;

import android.graphics.PointF;

/**
 * One face landmark: its position in bitmap pixels and its number in the 68-point order.
 */
public class LandmarkPoint {
    public final PointF point;
    public final int id;

    public LandmarkPoint(PointF point, int id) {
        this.point = point;
        this.id = id;
    }
}
