/*
 * Rebuilds the text colour from the activity's selectedColor, using the bar's progress as alpha.
 * This runs on every change, including changes made in code.
 */
package effects;

import android.graphics.Color;
import android.widget.SeekBar;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;

/**
 * The text screen's opacity bar: the progress (0..255) is the alpha of the chosen text colour. The
 * paint's alpha also fades a texture or gradient on the text.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Act_TextEffect activity;

    public OpacitySeekListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int color = activity.selectedColor;
        // Only the RGB of selectedColor is used and its own alpha is dropped. With progress 128
        // and opaque red, the text becomes argb(128, 255, 0, 0), which is half-transparent red.
        activity.textEditText.setTextColor(Color.argb(progress, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
