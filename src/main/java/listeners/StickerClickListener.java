/*
 * Adds a filter-editor sticker: it decodes the tapped thumbnail's drawable and wraps it in a
 * StickerView with its own operation listener. The sticker is laid over the whole frame, recorded
 * in the activity's sticker list and put in edit.
 */
package listeners;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;

import com.beltavex.name.Filter.FilterActivity;

import sticker.StickerView;

/**
 * A tap on one of the filter editor's sticker thumbnails: adds that sticker over the photo, in
 * edit.
 */
public class StickerClickListener implements View.OnClickListener {
    public final FilterActivity activity;
    public final int index;

    public StickerClickListener(FilterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        StickerView sticker = new StickerView(activity);
        sticker.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerResIds[index]));
        StickerOperationListener listener = new StickerOperationListener(activity, sticker);
        sticker.setOperationListener(listener);
        // The full-size layout makes the sticker's touch and draw coordinates those of the frame.
        activity.mainFrame.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.stickers.add(sticker);
        // Calling onEdit directly ends editing of the previous sticker and makes this one current.
        listener.onEdit();
    }
}
