/*
 * Feeds a RecyclerView one ImageView per drawable id. The item count is the array length,
 * onCreateViewHolder sizes each view once through newItemView, and onBindViewHolder only swaps the
 * image. The array is held by reference, not copied.
 */
package editor;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The makeup screen's bottom list of item thumbnails, one per drawable id.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final int[] drawableIds;
    public final boolean square;

    /** With square set, each item is as wide as it is high; else half as wide. */
    public StickerAdapter(int[] drawableIds, boolean square) {
        this.drawableIds = drawableIds;
        this.square = square;
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(newItemView(parent, square));
    }

    /**
     * Binding sets only the image. A recycled view keeps the size it was created with, so every
     * item keeps the adapter's one shape.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawableIds[position]);
    }

    /** An item view, square or half as wide as high. */
    static ImageView newItemView(ViewGroup parent, boolean square) {
        ImageView view = new ImageView(parent.getContext());
        // This is 56 dp in pixels, truncated. At density 2.0 it is 112, so a square item is 112 x
        // 112 and a narrow one is 56 x 112.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(square ? size : size / 2, size));
        // Padding is in raw pixels, not dp, so the inset gets smaller relative to the item on
        // denser screens.
        view.setPadding(4, 4, 4, 4);
        return view;
    }

    /** Holds one thumbnail. */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
