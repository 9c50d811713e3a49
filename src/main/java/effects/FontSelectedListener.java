/*
 * Applies the typeface at the selected position to the activity's text field by indexing the
 * activity's fontList. That list must therefore be in the same order as the spinner's adapter.
 */
package effects;

import android.view.View;
import android.widget.AdapterView;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;

/** Puts the font chosen in the text screen's spinner on its text. */
public class FontSelectedListener implements AdapterView.OnItemSelectedListener {
    private final Act_TextEffect activity;

    public FontSelectedListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.textEditText.setTypeface(activity.fontList.get(position));
    }

    /**
     * There is nothing to undo here: the last typeface stays on the text.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
