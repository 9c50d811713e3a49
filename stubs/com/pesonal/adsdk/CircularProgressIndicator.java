package com.pesonal.adsdk;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's circular progress view: only the state that the app's animator and
 * shader helpers set (progress angle, start angle, progress paint, running animator).
 */
public class CircularProgressIndicator extends View {
    public int progressAngle;
    public int startAngle = 270;
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator progressAnimator;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Listens to the progress animation. */
    public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    }
}
