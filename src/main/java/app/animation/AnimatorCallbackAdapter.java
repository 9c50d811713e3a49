/*
 * Adapts Animator start and end notifications into calls on an AnimationCallback, leaving cancel
 * and repeat events to the parent adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    /**
     * Receives every forwarded event and is dereferenced without a null check, so it must be
     * non-null.
     */
    public final AnimationCallback listener;

    public AnimatorCallbackAdapter(AnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnded();
    }
}
