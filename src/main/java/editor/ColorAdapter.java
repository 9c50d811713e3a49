/*
 * Builds each swatch with StickerAdapter.newItemView and its Holder, passing the same square flag
 * the sticker list takes. Binding only paints the item's background with the colour at its
 * position, and the array is used as given.
 */
package editor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The makeup screen's bottom list of hair colour swatches, one per colour.
 */
public class ColorAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final int[] colors;
    public final boolean square;

    public ColorAdapter(int[] colors, boolean square) {
        this.colors = colors;
        this.square = square;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public StickerAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerAdapter.Holder(StickerAdapter.newItemView(parent, square));
    }

    @Override
    public void onBindViewHolder(StickerAdapter.Holder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
    }
}
