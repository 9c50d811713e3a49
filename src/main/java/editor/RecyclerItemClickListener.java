/*
 * Watches a RecyclerView's touches without consuming any of them. Each event goes to a
 * GestureDetector, and when the detector reports a single tap over a child view, the listener gets
 * that child and its adapter position. onInterceptTouchEvent is the only hook that does work, and
 * the other two stay empty.
 */
package editor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on one of a list's items into onItemClick with that item's view and position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /** Told of a tapped item. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks the tap-up as handled, which is what makes
                // gestureDetector.onTouchEvent return true for the up event of a tap.
                return true;
            }
        });
        // every tap counts, even a quick second one on the same spot
        gestureDetector.setOnDoubleTapListener(null);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // Null when the touch lands between items or past the last one, and then nothing is
        // reported.
        View child = view.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            // The position can be RecyclerView.NO_POSITION (-1) for a child that is leaving the
            // adapter, and it is passed on unchanged.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // False leaves every event to the list, so scrolling and the children's own clicks still
        // work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
