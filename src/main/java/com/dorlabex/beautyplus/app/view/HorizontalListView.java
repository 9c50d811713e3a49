/*
 * Keeps one child per adapter item; fill builds them and rebuilds them whenever the adapter
 * reports a change. Layout measures each child to its own width and the view's full height, then
 * places the children side by side, shifted left by scrollOffset. Drags change scrollOffset and
 * request a layout, where the offset is clamped; taps find the child under the touch. Because
 * children are added in adapter order, a child's index is also its adapter position.
 */
package com.dorlabex.beautyplus.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays its adapter's items out in one row, as high as itself, scrolled by
 * dragging; a tap on an item calls the item-click listener with its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels the row is shifted left; onLayout clamps it to between 0 and the content width minus
     * the view width.
     */
    private int scrollOffset;
    private final GestureDetector gestureDetector;
    /**
     * Any data change rebuilds every child, not only the changed ones.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the press lets the detector receive the rest of the gesture;
                // otherwise the press would be unhandled and no move events would follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // distanceX is the previous x minus the current x, so a drag to the left is
                // positive and moves the content left.
                scrollOffset += (int) dx;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only x is tested, because every child spans the full height.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index serves as the adapter position, because fill adds
                        // children in item order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter's changes from rebuilding this view's children.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // A new adapter starts scrolled to its first item.
        scrollOffset = 0;
        fill();
    }

    /** Makes one child per item, handing the old views back to the adapter. */
    private void fill() {
        int count = adapter.getCount();
        // The old children are saved before removal so that getView can reuse them by position:
        // item i receives old child i when there was one.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        // The InLayout variants change the children without requesting a layout each time; a
        // single requestLayout follows at the end.
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            // A child without params gets its own width and the full height.
            addViewInLayout(child, -1, params != null ? params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Under an UNSPECIFIED parent spec, a WRAP_CONTENT child measures freely and a fixed
            // width stays exact; the height is forced to the view's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            width += child.getMeasuredWidth();
        }
        // For example, content 1200 wide in an 800 view allows offsets 0..400, so 500 becomes 400;
        // content narrower than the view always gives 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, width - (right - left)));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public View getSelectedView() {
        // No selection is kept: this returns null, and setSelection has no effect.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
