/*
 * Copies each animation frame's "angle" value into the indicator's progressAngle and redraws the
 * view.
 */
package app.ads;

import android.animation.ValueAnimator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressIndicator indicator;

    public AngleUpdateListener(CircularProgressIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must animate a property named "angle" with Integer values; any other type
        // fails this cast.
        this.indicator.progressAngle = (Integer) animation.getAnimatedValue("angle");
        indicator.invalidate();
    }
}
