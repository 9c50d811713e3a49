/*
 * A press on the filter editor's frame ends sticker editing. Returning true for every event keeps
 * the whole gesture at the frame.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.beltavex.name.Filter.FilterActivity;

/**
 * A touch on the filter editor's frame that no sticker takes ends the sticker's editing.
 */
public class MainFrameTouchListener implements View.OnTouchListener {
    public final FilterActivity activity;

    public MainFrameTouchListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch of a gesture ends editing, not every move.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.editStateListener.exitEditMode();
        }
        return true;
    }
}
