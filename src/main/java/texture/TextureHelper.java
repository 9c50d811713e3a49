/*
 * Builds each theme as one colour matrix that boosts saturation to 1.4 and then rotates about the
 * blue axis. The source is drawn through it onto a new bitmap of the same size.
 */
package texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Renders the filter editor's themes: theme n of count is the photo with stronger colours, turned
 * round the colour wheel by n/count of a turn.
 */
public class TextureHelper {
    public final int count;

    public TextureHelper(int count) {
        this.count = count;
    }

    /** A new bitmap: the source drawn in the given theme. */
    public Bitmap apply(Bitmap source, int theme) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.4f);
        ColorMatrix turn = new ColorMatrix();
        // The angle steps with the theme: with 8 themes, theme 2 turns 90 degrees, and theme 0
        // only boosts saturation.
        turn.setRotate(2, 360f * theme / count);
        // postConcat applies the saturation before the turn.
        matrix.postConcat(turn);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
