/*
 * Places the chosen earring image as one sticker centred midway between jaw landmarks 0 and 16, as
 * wide as the distance between them; the base class builds and adds it.
 */
package listener;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen pair of earrings at the two ends of the jaw.
 */
public class EarringClickListener extends FacePartClickListener {

    public EarringClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.earringIds[index];
    }

    @Override
    protected float[] placement() {
        return new float[]{(jaw(0).x + jaw(16).x) / 2, (jaw(0).y + jaw(16).y) / 2, faceWidth()};
    }
}
