/*
 * Centres the chosen hair band 35% of the face height above the highest brow point, as wide as the
 * face, through aboveFace.
 */
package listener;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen hair band above the forehead.
 */
public class HairBandClickListener extends FacePartClickListener {

    public HairBandClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.ringIds[index];
    }

    @Override
    protected float[] placement() {
        return aboveFace(0.35f, 1f);
    }
}
