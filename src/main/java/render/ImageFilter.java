/*
 * Applies a colour matrix to a whole bitmap on the CPU by drawing it onto a new ARGB_8888 bitmap
 * of the same size through a ColorMatrixColorFilter; the source stays untouched.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A photo filter: a colour matrix applied to every pixel of a bitmap.
 */
public class ImageFilter extends GPUImageFilter {
    public final ColorMatrix matrix;

    public ImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    /** Returns a filtered copy of the bitmap. */
    public Bitmap apply(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The colour filter is rebuilt from matrix on each call, so later edits to the matrix show
        // in later results.
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
