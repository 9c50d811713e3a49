/*
 * Unlike AndroidX, builds every item at once whether or not it is visible. Every new adapter,
 * layout manager or data change rebuilds all of the views.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's {@code androidx.recyclerview.widget.RecyclerView}: creates and binds a
 * view for every item of its adapter and lays them out, in a list or in grid lines, inside the
 * framework's ScrollView (vertical) or HorizontalScrollView (horizontal) as its layout manager
 * says. Touches go to its item-touch listeners first. Views are not recycled.
 */
public class RecyclerView extends FrameLayout {

    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<OnItemTouchListener>();
    private OnItemTouchListener activeTouchListener;
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A size hint only: every item is laid out here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        populate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        Rect bounds = new Rect();
        for (ViewHolder holder : holders) {
            holder.itemView.getDrawingRect(bounds);
            offsetDescendantRectToMyCoords(holder.itemView, bounds);
            if (bounds.contains((int) x, (int) y)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The adapter position of an item view, or -1 when it is none of this list's items. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Creates, binds and lays out a view for each item, dropping the old ones. */
    @SuppressWarnings("unchecked")
    void populate() {
        // The old scroller goes too, so the scroll position and any view state reset on each
        // rebuild, where AndroidX keeps them.
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        boolean vertical = layoutManager.orientation == LinearLayoutManager.VERTICAL;
        FrameLayout scroller = vertical ? new ScrollView(getContext())
                : new HorizontalScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(list, vertical
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int span = layoutManager.spanCount;
        LinearLayout line = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here; getItemViewType is never asked, unlike AndroidX.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            if (span <= 1) {
                list.addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                // A grid line holds span equal cells across the scrolling direction.
                line = new LinearLayout(getContext());
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                line.setWeightSum(span);
                list.addView(line, vertical
                        ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams cell = params instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) params)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            cell.weight = 1;
            if (vertical) {
                cell.width = 0;
            } else {
                cell.height = 0;
            }
            line.addView(holder.itemView, cell);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeTouchListener = null;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The claiming listener stays active until the next ACTION_DOWN, where AndroidX drops it
        // on up or cancel.
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** Makes the item views; {@code notifyDataSetChanged()} tells its lists that the data changed. */
    public abstract static class Adapter<VH extends ViewHolder> {

        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Rebuilds every item view of each list showing this adapter, where AndroidX rebinds only
         * the views it keeps.
         */
        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** The lists that show an adapter. */
    static class AdapterDataObservable {

        final List<RecyclerView> views = new ArrayList<RecyclerView>();

        void notifyChanged() {
            for (RecyclerView view : new ArrayList<RecyclerView>(views)) {
                view.populate();
            }
        }
    }

    /** One item's view; {@code getAdapterPosition()} is the position of the item it shows. */
    public abstract static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Says how the items are laid out: the scrolling direction and the cells per line. */
    public abstract static class LayoutManager {

        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;
    }

    /** Sees the list's touches before its items do. */
    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);

        void onTouchEvent(RecyclerView view, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
