/*
 * Keeps the filter editor's frame, sticker list and current sticker in step with one sticker's
 * delete and edit callbacks.
 */
package listeners;

import com.beltavex.name.Filter.FilterActivity;

import sticker.StickerView;

/**
 * A filter-editor sticker's delete handle removes it; touching it makes it the one in edit.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final FilterActivity activity;
    public final StickerView sticker;

    public StickerOperationListener(FilterActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        activity.mainFrame.removeView(sticker);
        activity.stickers.remove(sticker);
    }

    @Override
    public void onEdit() {
        // Editing ends first, so the previous sticker leaves edit before this one takes its place.
        activity.editStateListener.exitEditMode();
        activity.stickerView = sticker;
        sticker.setInEdit(true);
    }
}
