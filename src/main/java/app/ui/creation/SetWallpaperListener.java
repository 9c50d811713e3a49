/*
 * Sets the image at the menu's stored position as the device wallpaper, decoding the file at full
 * 32-bit color, and reports success or failure in a toast.
 */
package app.ui.creation;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.IOException;

public class SetWallpaperListener implements DialogInterface.OnClickListener
{
	public final CreationMenuListener holder;

    public SetWallpaperListener(CreationMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WallpaperManager myWallpaperManager = WallpaperManager
                .getInstance(holder.adapter.context);
        int height = holder.adapter.context.getResources()
                .getDisplayMetrics().heightPixels;
        int width = holder.adapter.context.getResources()
                .getDisplayMetrics().widthPixels;

        try {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(holder.adapter.paths
                    .get(holder.position), bmOptions);
            // decodeFile returns null for a missing or unreadable file; turning that into an
            // IOException sends it to the same failure toast as a setBitmap error.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + holder.adapter.paths.get(holder.position));
            }

            myWallpaperManager.setBitmap(bitmap);
            // The hint is half the screen in each direction, so 1080 by 2340 pixels gives 540 by
            // 1170.
            myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);

            Toast.makeText(holder.adapter.context, "Wallpaper Set",
                    Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(holder.adapter.context, "Wallpaper not set",
                    Toast.LENGTH_LONG).show();
        }
    }
}
