/*
 * Centres the chosen glasses on the mean of the eye landmarks, at nine tenths of the jaw-to-jaw
 * face width, and leaves the rest to the base class.
 */
package listener;

import android.graphics.PointF;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen glasses over the eyes.
 */
public class GlassesClickListener extends FacePartClickListener {

    public GlassesClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.glassesIds[index];
    }

    @Override
    protected float[] placement() {
        PointF eyes = centre(activity.eyePoints);
        return new float[]{eyes.x, eyes.y, faceWidth() * 0.9f};
    }
}
