/*
 * Turns a tap on a makeup gallery item into a sticker on the photo. onClick asks the subclass for
 * a placement and a drawable, builds the sticker, positions it, wires its delete and edit
 * callbacks, adds it to the activity's sticker frame and makes it active. Subclasses only choose
 * the image and the placement, using the landmark helpers here, which read the activity's jaw,
 * brow and eye point lists.
 */
package listener;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.beltavex.name.accessories.Act_MakeUp;

import java.util.List;

import editor.LandmarkPoint;
import sticker.ImageStickerView;
import sticker.StickerView;

/**
 * A tap on a makeup gallery item: places that item on the part of the face it belongs to, as a
 * sticker that can be moved, scaled and removed. Each category says which image and where.
 */
public abstract class FacePartClickListener implements View.OnClickListener {
    public final Act_MakeUp activity;
    public final int index;

    protected FacePartClickListener(Act_MakeUp activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /** The drawable of this item. */
    protected abstract int imageId();

    /** Where the item goes: centre x, centre y and width, in photo pixels. */
    protected abstract float[] placement();

    @Override
    public void onClick(View v) {
        try {
            // Placement runs first, so a failing landmark lookup aborts before any sticker is
            // built or added.
            float[] at = placement();
            final StickerView sticker = newSticker();
            // The bitmap must be set before place, which needs its width and does nothing while it
            // is null.
            sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), imageId()));
            sticker.place(at[0], at[1], at[2]);
            sticker.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDeleteClick() {
                    activity.stickerFrame.removeView(sticker);
                }

                @Override
                public void onEdit() {
                    select(sticker);
                }
            });
            activity.stickerFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            select(sticker);
        } catch (Exception e) {
            // no face was found, so there is nowhere to put the item
            activity.showToast("Could not find face...");
        }
    }

    protected StickerView newSticker() {
        return new ImageStickerView(activity);
    }

    /**
     * The cast needs an ImageStickerView, which newSticker supplies unless a subclass overrides
     * it.
     */
    protected void select(StickerView sticker) {
        activity.setActiveStickerView((ImageStickerView) sticker);
    }

    protected static PointF centre(List<LandmarkPoint> points) {
        PointF sum = new PointF();
        for (LandmarkPoint p : points) {
            // Each point adds its share of the mean: (0,0) and (4,2) give (0+2, 0+1) = (2,1). An
            // empty list skips the loop and returns (0,0).
            sum.offset(p.point.x / points.size(), p.point.y / points.size());
        }
        return sum;
    }

    protected PointF jaw(int i) {
        return activity.jawPoints.get(i).point;
    }

    protected float faceWidth() {
        return jaw(16).x - jaw(0).x;
    }

    /** From the top of the brows to the chin. */
    protected float faceHeight() {
        return jaw(8).y - browTop();
    }

    protected float browTop() {
        // The smallest y is the topmost brow point in screen coordinates; with no brow points the
        // result stays Float.MAX_VALUE.
        float top = Float.MAX_VALUE;
        for (LandmarkPoint p : activity.browPoints) {
            top = Math.min(top, p.point.y);
        }
        return top;
    }

    /** A point over the middle of the face, at the given height above the brows. */
    protected float[] aboveFace(float heightShare, float widthShare) {
        // Example: jaw x 100 and 300, brow top 200 and chin y 500 give a face height of 300.
        // Shares 0.35 and 1 then give (200, 200 - 105 = 95, 200).
        return new float[]{(jaw(0).x + jaw(16).x) / 2, browTop() - faceHeight() * heightShare, faceWidth() * widthShare};
    }
}
