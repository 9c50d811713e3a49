/*
 * Two hooks with no arguments; implementers get no animator, only the moment each phase happens.
 */
package app.animation;

/**
 * Receives the start and the end of an animation from AnimatorCallbackAdapter.
 */
public interface AnimationCallback {

    void onAnimationStarted();

    void onAnimationEnded();
}
