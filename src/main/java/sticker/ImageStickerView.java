/*
 * A StickerView with no added behaviour; its distinct type lets the makeup screen tell accessory
 * stickers apart.
 */
package sticker;

import android.content.Context;

/**
 * The accessory sticker of the makeup screen (glasses, eyebrows, jewellery, crowns, hair): a
 * StickerView that Act_MakeUp tracks apart from its bindi.
 */
public class ImageStickerView extends StickerView {

    public ImageStickerView(Context context) {
        super(context);
    }
}
