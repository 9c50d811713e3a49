/*
 * Takes no added callbacks, unlike AndroidX, so onBackPressed always runs the fallback.
 */
package androidx.activity;

/**
 * Stand-in for AndroidX's OnBackPressedDispatcher, with no callbacks: {@code onBackPressed()} runs
 * the fallback it was made with.
 */
public class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
