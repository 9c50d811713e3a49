/*
 * Animator listener for a CircularProgressIndicator that, when the animation is cancelled, jumps
 * the indicator straight to its target angle and drops the animator.
 */
package app.ads;

import android.animation.Animator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class AngleAnimatorListener extends CircularProgressIndicator.ProgressAnimatorListener {
    public final CircularProgressIndicator indicator;
    public final double angle;

    public AngleAnimatorListener(CircularProgressIndicator indicator, double angle) {
        indicator.super();
        this.indicator = indicator;
        this.angle = angle;
    }

    public void onAnimationCancel(Animator animation) {
        // The double target is truncated toward zero, so 90.7 becomes 90.
        this.indicator.progressAngle = (int) angle;
        indicator.invalidate();
        this.indicator.progressAnimator = null;
    }
}
