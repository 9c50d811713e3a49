/*
 * Fills the FacePartClickListener hooks for a crown: the image from crownIds at this index, and a
 * placement taken from aboveFace with 0.6 and 0.7.
 */
package listener;

import com.beltavex.name.accessories.Act_MakeUp;

/**
 * Puts the chosen crown on top of the head.
 */
public class CrownClickListener extends FacePartClickListener {

    public CrownClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.crownIds[index];
    }

    @Override
    protected float[] placement() {
        return aboveFace(0.6f, 0.7f);
    }
}
