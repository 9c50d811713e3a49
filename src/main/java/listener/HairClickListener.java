/*
 * Handles a hair gallery tap by showing the hair panel and letting the activity's own sticker item
 * click add the style. It then resizes and moves that active sticker over the head instead of
 * building a sticker here.
 */
package listener;

import android.view.View;
import android.view.ViewGroup;

import com.beltavex.name.accessories.Act_MakeUp;

import editor.AccessoryView;

/**
 * Puts the chosen hair style over the top of the head and opens the hair panel, where another
 * style can be chosen from the bottom list, tinted with Hair colour, then confirmed or closed.
 */
public class HairClickListener extends FacePartClickListener {

    public HairClickListener(Act_MakeUp activity, int index) {
        super(activity, index);
    }

    @Override
    protected int imageId() {
        return activity.hairIds[index];
    }

    @Override
    protected float[] placement() {
        return aboveFace(0.2f, 1.5f);
    }

    @Override
    public void onClick(View v) {
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.hairStyleContainer.setVisibility(View.VISIBLE);
        activity.bottomScroll.setVisibility(View.GONE);
        // the hair list of the bottom panel has the same order as this gallery
        activity.onClick(activity.hairButton);
        // The block below reads activity.activeSticker after this call, so the item click must run
        // first.
        activity.new StickerItemClickListener().onItemClick(v, index);
        try {
            float[] at = placement();
            AccessoryView hair = activity.activeSticker;
            ViewGroup.LayoutParams params = hair.getLayoutParams();
            params.width = (int) at[2];
            // Height keeps the bitmap's aspect ratio: a 300 px wide placement of a 600x400 bitmap
            // gives 300 * 400 / 600 = 200.
            params.height = (int) (at[2] * hair.getImageBitmap().getHeight() / hair.getImageBitmap().getWidth());
            hair.setLayoutParams(params);
            // setX and setY take the top-left corner, so half the size is taken off the centre.
            hair.setX(at[0] - params.width / 2f);
            hair.setY(at[1] - params.height / 2f);
        } catch (Exception e) {
            activity.showToast("Could not find face...");
        }
    }
}
