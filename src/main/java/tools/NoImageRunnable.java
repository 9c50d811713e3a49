/*
 * A Runnable whose run shows the "Image format not supported.." toast through the static
 * Act_Camera.showToast.
 */
package tools;

import com.beltavex.name.selfie.Act_Camera;

/**
 * A pick with no file path: tells the user the image can't be used.
 */
public class NoImageRunnable implements Runnable {
    public final Act_Camera activity;

    public NoImageRunnable(Act_Camera activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Act_Camera.showToast(activity, "Image format not supported..");
    }
}
