/*
 * Centres the chosen eyebrow image on the mean of all brow landmarks, with a width equal to the x
 * span from brow point 0 to brow point 9.
 */
package listener;

import android.graphics.PointF;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen eyebrows over the brows.
 */
public class EyebrowClickListener extends FacePartClickListener {

    public EyebrowClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.eyebrowIds[index];
    }

    @Override
    protected float[] placement() {
        PointF brows = centre(activity.browPoints);
        return new float[]{brows.x, brows.y, activity.browPoints.get(9).point.x - activity.browPoints.get(0).point.x};
    }
}
