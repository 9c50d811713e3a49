/*
 * Builds itself from a bitmap at a given position and rotation, sized to the bitmap. The image and
 * four corner handles are children of one FrameLayout, and all five send their touches to the same
 * onTouch, which tells them apart by the view. Handles are only made visible in this class;
 * nothing here hides them.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A movable, resizable overlay of the makeup screen: the image with a handle at each corner.
 * Dragging the image moves it; dragging a handle resizes it; a touch shows the handles again.
 */
public class AccessoryView extends FrameLayout implements View.OnTouchListener {
    public final ImageView imageView;
    public View topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle;
    private Bitmap imageBitmap;
    private float lastX, lastY;

    public AccessoryView(Context context, int x, int y, Bitmap bitmap, int rotation) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topLeftHandle = addHandle(Gravity.TOP | Gravity.LEFT);
        topRightHandle = addHandle(Gravity.TOP | Gravity.RIGHT);
        bottomLeftHandle = addHandle(Gravity.BOTTOM | Gravity.LEFT);
        bottomRightHandle = addHandle(Gravity.BOTTOM | Gravity.RIGHT);
        setImageBitmap(bitmap);
        setLayoutParams(new LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        setX(x);
        setY(y);
        setRotation(rotation);
        imageView.setOnTouchListener(this);
    }

    private View addHandle(int gravity) {
        // The handle size is 16dp in pixels: at density 3, each handle is 48 px square.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        View handle = new View(getContext());
        handle.setBackgroundColor(Color.CYAN);
        LayoutParams params = new LayoutParams(size, size, gravity);
        // Handles are added after the image, so they draw on top and get touches first at the
        // corners.
        addView(handle, params);
        handle.setOnTouchListener(this);
        return handle;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves during the drag;
        // coordinates relative to the view would shift with it.
        float x = event.getRawX();
        float y = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (View handle : new View[]{topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle}) {
                handle.setVisibility(VISIBLE);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX;
            float dy = y - lastY;
            ViewGroup.LayoutParams params = getLayoutParams();
            if (v == imageView) {
                setX(getX() + dx);
                setY(getY() + dy);
            } else {
                // a left or top handle moves that edge, a right or bottom one the other
                boolean left = v == topLeftHandle || v == bottomLeftHandle;
                boolean top = v == topLeftHandle || v == topRightHandle;
                // For example, dragging a left handle 10 px left gives dx = -10: the width grows
                // by 10 and x moves left by 10, so the right edge stays put. The max with 1 keeps
                // the size positive.
                params.width = Math.max(1, (int) (params.width + (left ? -dx : dx)));
                params.height = Math.max(1, (int) (params.height + (top ? -dy : dy)));
                if (left) {
                    setX(getX() + dx);
                }
                if (top) {
                    setY(getY() + dy);
                }
                setLayoutParams(params);
            }
        }
        // Updated on every event, including the press, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // Every event is consumed, so the whole gesture stays with this view.
        return true;
    }
}
