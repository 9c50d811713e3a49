/*
 * Fills the FacePartClickListener hooks for a bindi: the image from bindiIds at this index, a
 * placement above the midpoint of two brow points, a plain StickerView, and a hand-off of the
 * placed sticker to the activity's bindi slot.
 */
package listener;

import android.graphics.PointF;

import com.beltavex.name.accessories.Act_MakeUp;

import sticker.StickerView;

/**
 * Puts the chosen bindi between the brows; the screen tracks it apart from the other stickers.
 */
public class BindiClickListener extends FacePartClickListener {

    public BindiClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.bindiIds[index];
    }

    @Override
    protected float[] placement() {
        // points 21 and 22: the inner ends of the brows
        PointF left = activity.browPoints.get(4).point;
        PointF right = activity.browPoints.get(5).point;
        // The first two values are the brows' midpoint raised by 5% of face height, and the third
        // is 8% of face width. With points (100, 200) and (140, 204) on a face 300 high and 200
        // wide, the result is (120, 187, 16).
        return new float[]{(left.x + right.x) / 2, (left.y + right.y) / 2 - faceHeight() * 0.05f, faceWidth() * 0.08f};
    }

    @Override
    protected StickerView newSticker() {
        return new StickerView(activity);
    }

    @Override
    protected void select(StickerView sticker) {
        activity.setActiveBindiView(sticker);
    }
}
