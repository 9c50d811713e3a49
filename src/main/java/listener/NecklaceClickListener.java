/*
 * Centres the chosen necklace under chin landmark 8, lowered by 35% of the brow-to-chin height, as
 * wide as the face.
 */
package listener;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen necklace under the chin.
 */
public class NecklaceClickListener extends FacePartClickListener {

    public NecklaceClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.necklaceIds[index];
    }

    @Override
    protected float[] placement() {
        return new float[]{jaw(8).x, jaw(8).y + faceHeight() * 0.35f, faceWidth()};
    }
}
