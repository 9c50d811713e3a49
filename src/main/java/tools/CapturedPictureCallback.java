/*
 * Decodes the JPEG the camera hands over into the activity's bmp. It then saves and previews the
 * picture if permission perms[1] is granted, or else asks for write storage under request code
 * 110.
 */
package tools;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import androidx.core.app.ActivityCompat;

import com.beltavex.name.selfie.Act_Camera;

/**
 * Receives the selfie camera's JPEG, decodes it into the screen's bmp and saves it through
 * saveAndPreview; without the storage permission it asks for it first (code 110).
 */
public class CapturedPictureCallback implements Camera.PictureCallback {
    public final Act_Camera activity;

    public CapturedPictureCallback(Act_Camera activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // bmp is kept on the activity before the check, so it is still there after the permission
        // request.
        activity.bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (activity.hasPermission(activity.perms[1])) {
            activity.saveAndPreview(activity.bmp);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        }
    }
}
