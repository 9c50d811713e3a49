/*
 * Builds a gradient for a CircularProgressIndicator's progress paint inside a Runnable, so the
 * view's size and paint color are read when it runs, not when it is created. The gradient spans
 * the view and is rotated about the centre by the indicator's startAngle. The view is then
 * redrawn.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.pesonal.adsdk.CircularProgressIndicator;

/**
 * Sets a gradient on the progress paint. It runs from the paint's current color to endColor, and
 * gradientType selects the kind.
 */
public class ShaderRunnable implements Runnable {
    public final CircularProgressIndicator indicator;
    public final int gradientType;
    public final int endColor;

    public ShaderRunnable(CircularProgressIndicator indicator, int type, int end) {
        this.indicator = indicator;
        this.gradientType = type;
        this.endColor = end;
    }

    @Override
    public void run() {
        CircularProgressIndicator indicator = this.indicator;
        int type = this.gradientType;
        int end = this.endColor;

        Shader shader = null;
        // For a 200×100 view, the centre is (100, 50). The linear gradient runs from (0, 0) to
        // (200, 100), and the radial one has radius 100, half the width.
        float cx = indicator.getWidth() / 2f;
        float cy = indicator.getHeight() / 2f;
        int progress = indicator.progressPaint.getColor();

        switch (type) {
            case 1:
                shader = new LinearGradient(
                        0, 0, indicator.getWidth(), indicator.getHeight(), progress, end, Shader.TileMode.CLAMP);
                break;
            case 2:
                // RadialGradient rejects a radius of zero or less, so this type needs a laid-out
                // view with a positive width.
                shader = new RadialGradient(cx, cy, cx, progress, end, Shader.TileMode.MIRROR);
                break;
            case 3:
                shader = new SweepGradient(cx, cy, new int[]{progress, end}, null);
                break;
        }
        // Any other type leaves shader null, and setShader(null) then removes any earlier
        // gradient.
        if (shader != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(indicator.startAngle, cx, cy);
            shader.setLocalMatrix(matrix);
        }
        indicator.progressPaint.setShader(shader);
        indicator.invalidate();
    }
}
