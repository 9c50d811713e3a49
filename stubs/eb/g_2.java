package eb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour picker dialog (shrunk name {@code eb.g_2}): a dialog with a
 * preview of the colour and bars for its hue, saturation and value, starting at the given
 * colour. OK calls {@code a(dialog, colour)}; Cancel, or backing out, calls {@code b(dialog)}.
 */
public class g_2 {

    private final AlertDialog dialog;
    private final float[] hsv = new float[3];

    public g_2(Context context, int color, final a listener) {
        Color.colorToHSV(color, hsv);
        final View preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        // hue 0..360, saturation and value 0..1 in hundredths
        int[] maxima = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int component = i;
            final float scale = i == 0 ? 1f : 100f;
            SeekBar bar = new SeekBar(context);
            bar.setMax(maxima[i]);
            bar.setProgress(Math.round(hsv[i] * scale));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[component] = progress / scale;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.a(g_2.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.b(g_2.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.b(g_2.this);
                    }
                })
                .create();
    }

    /** show(). */
    public void f() {
        dialog.show();
    }

    /** OnAmbilWarnaListener: {@code a} = OK with the colour, {@code b} = cancel. */
    public interface a {
        void a(g_2 dialog, int color);

        void b(g_2 dialog);
    }
}
