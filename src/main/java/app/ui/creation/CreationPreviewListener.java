/*
 * Opens a full-screen, untitled dialog that shows the image at the captured position, loaded by
 * Glide from the adapter's path list over a mostly opaque black backdrop.
 */
package app.ui.creation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorlabex.beautyplus.app.R;

public class CreationPreviewListener implements View.OnClickListener
{
	public final MyCreationAdapter adapter;
    public final int position;

    public CreationPreviewListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(
                adapter.context,
                android.R.style.Theme_Translucent);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#DF000000")));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Window features must be requested before setContentView below, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();

        // Hides the status bar while the preview is shown.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.creation_image);
        ImageView img = (ImageView) dialog
                .findViewById(R.id.iv_creationzoom);

        // The position was fixed at bind time, so the preview shows whatever path sits at that
        // index when tapped.
        Glide.with(adapter.context).load(adapter.paths.get(position))
                .into(img);
        dialog.show();

    }

}
