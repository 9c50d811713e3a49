/*
 * Backs a spinner with one TextView per Typeface. Every row shows the same sample text, so only
 * the face differs between rows. getView fills a recycled TextView when one is given and resets
 * all of its properties each time.
 */
package effects;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The text screen's font spinner adapter: one row per typeface, each showing the sample word in
 * that typeface.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Typeface> fonts;
    private final String sample;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // This is 8 dp in pixels. At density 3 it gives 24 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // The one-argument setTextSize is in sp, so rows follow the user's font scale.
        row.setTextSize(18);
        row.setText(sample);
        row.setTypeface(fonts.get(position));
        // BaseAdapter builds drop-down rows through getView too, so the open spinner list shows
        // these same rows.
        return row;
    }
}
