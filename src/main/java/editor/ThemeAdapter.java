/*
 * Supplies a list widget with one 64 dp thumbnail per ThemeItem, reusing a recycled ImageView when
 * it is given one. Which item is selected is read from the activity's selectedIndex during each
 * getView call, so the frame moves only when the list redraws after that index changes.
 */
package editor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beltavex.name.Filter.FilterActivity;

import java.util.ArrayList;

import model.ThemeItem;

/**
 * The filter editor's theme list: one thumbnail per theme, the chosen one framed.
 */
public class ThemeAdapter extends BaseAdapter {
    public final FilterActivity activity;
    public final ArrayList<ThemeItem> themes;

    public ThemeAdapter(FilterActivity activity, ArrayList<ThemeItem> themes) {
        this.activity = activity;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView, and anything else is replaced by a
        // new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setImageResource(themes.get(position).thumbnailRes);
        // Padding and background are set on every call because a recycled view may come from the
        // previously selected row. The selected item gets a 6 px inset over a coloured background,
        // which shows as a frame, and the others get 2 px over transparent.
        int pad = position == activity.selectedIndex ? 6 : 2;
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(position == activity.selectedIndex ? 0xFFFF4081 : Color.TRANSPARENT);
        return view;
    }
}
