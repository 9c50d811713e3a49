/*
 * Handles a theme tap by marking the choice, showing the progress card and rendering the theme on
 * a worker thread through TextureHelper. The result is posted back to the main thread, which shows
 * it, hides the card and clears isProcessing.
 */
package listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.beltavex.name.Filter.FilterActivity;

import editor.ImageHolder;
import texture.TextureHelper;

/**
 * A tap on a theme: renders the photo in that theme off the main thread, with the progress card
 * shown meanwhile, and shows the result. Themes start from the photo as it was opened, so they
 * do not stack.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final FilterActivity activity;

    public EffectItemClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Taps during a render, or with no photo loaded, are dropped, so only one render runs at a
        // time.
        if (activity.isProcessing || ImageHolder.imageBitmap == null) {
            return;
        }
        activity.isProcessing = true;
        activity.selectedIndex = position;
        // Redraws the list so it reflects the new selectedIndex.
        activity.themeAdapter.notifyDataSetChanged();
        activity.progressCard.setVisibility(View.VISIBLE);
        // On the first tap only, the photo and a helper sized to the theme count are kept, so
        // every later tap themes the same source.
        if (activity.cachedBitmap == null) {
            activity.cachedBitmap = ImageHolder.imageBitmap;
            activity.textureHelper = new TextureHelper(activity.themes.size());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap themed = activity.textureHelper.apply(activity.cachedBitmap, position);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.displayImage.setImageBitmap(themed);
                        activity.progressCard.setVisibility(View.GONE);
                        activity.isProcessing = false;
                    }
                });
            }
        }).start();
    }
}
