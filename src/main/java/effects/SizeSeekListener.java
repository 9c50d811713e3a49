/*
 * Stores the progress as the activity's sizeValue and applies it as the text size, keeping the two
 * in step.
 */
package effects;

import android.widget.SeekBar;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;

/** The text screen's size bar: the progress is the text size in sp. */
public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Act_TextEffect activity;

    public SizeSeekListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // sizeValue is written before the field, so code reading it sees the size just set.
        // Progress 0 gives size 0, and then no text is drawn.
        activity.sizeValue = progress;
        activity.textEditText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
