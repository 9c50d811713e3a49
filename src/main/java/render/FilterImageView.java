/*
 * Displays a photo through an optional ImageFilter. setImage and setFilter both call show, which
 * recomputes the cached filtered bitmap, so they may come in either order. SaveTask is an inner
 * class so it can read filtered and getContext; it writes that cached result as a JPEG and reports
 * back on the main thread.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a photo through its ImageFilter; SaveTask writes the filtered photo under Pictures.
 */
public class FilterImageView extends ImageView {
    public Bitmap image;
    public Bitmap filtered;
    public ImageFilter filter;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        show();
    }

    public void setFilter(ImageFilter imageFilter) {
        filter = imageFilter;
        show();
    }

    public void show() {
        if (image != null) {
            // Nothing is shown until an image is set; a null filter shows the image as it is.
            filtered = filter == null ? image : filter.apply(image);
            setImageBitmap(filtered);
        }
    }

    /** Told when a save has ended. */
    public interface SaveListener {
        default void onPictureSaved(Uri uri) {
        }
    }

    /** Writes the filtered photo as JPEG to Pictures/folderName/fileName and has it scanned. */
    public class SaveTask extends AsyncTask<Void, Void, Void> {
        public final File file;
        public final Bitmap bitmap;
        public final SaveListener listener;

        public SaveTask(String folderName, String fileName, SaveListener listener) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            file = new File(pictures, folderName + "/" + fileName);
            // The bitmap is captured at construction, so a later filter change does not alter the
            // saved picture; an image must have been set by then.
            bitmap = filtered;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The scan runs even if writing failed, and the listener is still told the file's URI.
            MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, null);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            listener.onPictureSaved(Uri.fromFile(file));
        }
    }
}
