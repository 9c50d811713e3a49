/*
 * Maps the bar's progress onto setShadowLayer for the text field, reading the activity's
 * shadowColor on each change.
 */
package effects;

import android.widget.SeekBar;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;

/**
 * The text screen's shadow bar: the progress is the shadow's blur radius, and the shadow falls
 * down and right by half of it, in the screen's shadow colour. 0 removes the shadow.
 */
public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Act_TextEffect activity;

    public ShadowSeekListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 10 gives a blur of 10 with a 5 x 5 pixel offset. The colour is read at this
        // moment, so a later change to shadowColor shows only when the bar next moves.
        activity.textEditText.setShadowLayer(progress, progress / 2f, progress / 2f, activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
