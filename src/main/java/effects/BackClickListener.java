/*
 * Forwards the click to the activity's onBackPressed, so the back arrow follows whatever back
 * handling that activity has.
 */
package effects;

import android.view.View;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;

/** The text screen's back arrow: leaves the screen as the back key does, with no result. */
public class BackClickListener implements View.OnClickListener {
    private final Act_TextEffect activity;

    public BackClickListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
