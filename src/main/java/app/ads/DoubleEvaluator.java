/*
 * Interpolates linearly between two Double values for an animator.
 */
package app.ads;

import android.animation.TypeEvaluator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator {
    /**
     * Both values must be Double. For start 10, end 20 and fraction 0.25, it returns 10 + 10 ×
     * 0.25 = 12.5.
     */
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        double startDouble = (Double) startValue;
        double endDouble = (Double) endValue;
        double difference = endDouble - startDouble;
        double d = (double) fraction;
        return Double.valueOf(startDouble + (difference * d));

    }

    /**
     * The indicator argument is not kept.
     */
    public DoubleEvaluator(CircularProgressIndicator indicator) {
    }
}
