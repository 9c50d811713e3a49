/*
 * Draws one bitmap through a matrix that maps bitmap pixels to view coordinates. The view fills
 * its parent, so the matrix alone sets where the sticker sits, and it is centred on the first draw
 * unless place has already positioned it. A press picks delete, scale or move from where it lands,
 * later moves change the matrix, and the operation listener hears of deletes and of presses on the
 * body.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker laid over a photo: it fills its parent, draws the bitmap through a matrix, and
 * can be moved (drag), scaled (drag the bottom-right handle) and deleted (tap the top-left handle)
 * while in edit mode. Touches outside the sticker pass on to the views below.
 */
public class StickerView extends View {

    /** Told when the sticker's delete handle is tapped or the sticker is touched for editing. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit();
    }

    public Bitmap bitmap;
    /**
     * getStickerBounds, drawing and hit tests all read this matrix.
     */
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener operationListener;
    /**
     * This stays false until place has run for the current bitmap; onDraw uses it to centre the
     * bitmap once.
     */
    private boolean placed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Touch radius of both handles is 12 dp, which is 24 px at density 2.
     */
    private final float handleRadius;
    private int mode; // 0 none, 1 move, 2 scale
    /**
     * Previous touch point, the base for each move's delta.
     */
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    /** Sets the image; a null bitmap draws nothing. It is centred once the view has a size. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        matrix.reset();
        invalidate();
    }

    /** Puts the sticker's centre at (centerX, centerY), scaled to the given width. */
    public void place(float centerX, float centerY, float width) {
        if (bitmap == null) {
            return;
        }
        // Example: a 200x100 bitmap placed at (500, 300) with width 400 gets scale 2 and offset
        // (300, 200), covering 300..700 by 200..400.
        float scale = width / bitmap.getWidth();
        matrix.setScale(scale, scale);
        matrix.postTranslate(centerX - width / 2, centerY - bitmap.getHeight() * scale / 2);
        placed = true;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The sticker's bounds in view coordinates. */
    public RectF getStickerBounds() {
        // Needs a non-null bitmap; its corners are mapped through the matrix.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (!placed && getWidth() > 0) {
            // Centred at full size, but never wider than the view.
            place(getWidth() / 2f, getHeight() / 2f, Math.min(bitmap.getWidth(), getWidth()));
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            RectF bounds = getStickerBounds();
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2);
            line.setColor(Color.WHITE);
            canvas.drawRect(bounds, line);
            line.setStyle(Paint.Style.FILL);
            line.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, line);
            line.setColor(Color.BLUE);
            canvas.drawCircle(bounds.right, bounds.bottom, handleRadius, line);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF bounds = getStickerBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is checked first, so it wins where it overlaps the body, and
                // the event ends there without recording the point.
                if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && Math.hypot(x - bounds.right, y - bounds.bottom) <= handleRadius) {
                    mode = 2;
                } else if (bounds.contains(x, y)) {
                    mode = 1;
                    if (operationListener != null) {
                        operationListener.onEdit();
                    }
                } else {
                    // Returning false lets the press reach the views below, and this view gets no
                    // more events of that gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    // Scale is the ratio of distances from the sticker centre: with centre (500,
                    // 300), moving from (700, 400) to (800, 450) gives 335.4 / 223.6 = 1.5.
                    float before = (float) Math.hypot(lastX - bounds.centerX(), lastY - bounds.centerY());
                    float after = (float) Math.hypot(x - bounds.centerX(), y - bounds.centerY());
                    // A zero distance would give a zero or infinite scale, so such moves are
                    // skipped.
                    if (before > 0 && after > 0) {
                        matrix.postScale(after / before, after / before, bounds.centerX(), bounds.centerY());
                    }
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the current drag.
                mode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
