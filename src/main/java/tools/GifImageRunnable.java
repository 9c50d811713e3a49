/*
 * Runs exactly as NoImageRunnable; only its type marks the case as a GIF.
 */
package tools;

import com.beltavex.name.selfie.Act_Camera;

/**
 * A picked GIF: tells the user the image can't be used, as for a pick with no path.
 */
public class GifImageRunnable extends NoImageRunnable {

    public GifImageRunnable(Act_Camera activity) {
        super(activity);
    }
}
