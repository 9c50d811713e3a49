package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the kbeanie image chooser's ImageChooserManager: {@code choose()} starts the
 * system picker for images, with the type as request code; {@code submit(requestCode, data)}
 * turns the picked Uri into a readable file (a content Uri is copied into the cache folder,
 * keeping its type's extension) and calls back the listener's {@code onImageChosen(image)}, or
 * {@code onError(reason)}, from a background thread. No thumbnails are made.
 */
public class ImageChooserManager {

    private ImageChooserListener listener;
    /** The original file's path, of a capture; a pick has none. */
    private String filePathOriginal;
    private final Activity activity;
    private final int type;

    public ImageChooserManager(Activity activity, int type, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.type = type;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /** Old files are not cleared here. */
    public void clearOldFiles() {
    }

    /** Sets the capture path again, for a chooser made anew after the activity was recreated. */
    public void reinitialize(String path) {
        filePathOriginal = path;
    }

    /** Starts the picker; returns the capture path, none for a pick. */
    public String choose() throws Exception {
        // The picker opens for every type, a capture type included, where the library would start
        // the camera for a capture.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
        return filePathOriginal;
    }

    /**
     * The request code is not compared with the chooser's type, as the library does, so any result
     * is handled as a pick.
     */
    public void submit(int requestCode, final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    listener.onError("No image was picked");
                    return;
                }
                try {
                    ChosenImage image = new ChosenImage();
                    image.setFilePathOriginal("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri));
                    listener.onImageChosen(image);
                } catch (Exception e) {
                    listener.onError(String.valueOf(e.getMessage()));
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
