package c9;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the image chooser's ImageChooserManager (shrunk name {@code c9.e_2}):
 * {@code c()} starts the system picker for images, with the type as request code;
 * {@code f(requestCode, data)} turns the picked Uri into a readable file (a content Uri is copied
 * into the cache folder, keeping its type's extension) and calls back {@code g.a(image)}, or
 * {@code g.onError(reason)}, from a background thread.
 */
public class e_2 {

    /** The listener. */
    public d_2 g;
    /** A flag the callers set (thumbnails, old files): no thumbnails are made here. */
    public boolean b;
    /** The original file's path, of a capture; a pick has none. */
    public String c;
    private final Activity activity;
    private final int type;

    public e_2(Activity activity, int type, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
    }

    /** choose(): starts the picker; returns the capture path, none for a pick. */
    public String c() throws Exception {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
        return c;
    }

    /** submit(requestCode, data). */
    public void f(int requestCode, final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    g.onError("No image was picked");
                    return;
                }
                try {
                    b_2 image = new b_2();
                    image.a = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
                    g.a(image);
                } catch (Exception e) {
                    g.onError(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    /** Copies a content Uri into the cache folder and returns the copy's path. */
    private String copy(Uri uri) throws Exception {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                activity.getContentResolver().getType(uri));
        File file = new File(activity.getCacheDir(),
                "picked_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new Exception("Cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
