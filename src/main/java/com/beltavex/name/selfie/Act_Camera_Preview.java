/*
 * Builds the preview once, in onCreate. It decodes the file named by "file_cap", passes it through
 * upright, then through the camera's last filter when that is an ImageFilter, and keeps the result
 * in picture. A missing path or a file that cannot be decoded closes the screen at once. Retake
 * and Next both finish this screen, so it is never returned to.
 */
package com.beltavex.name.selfie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorlabex.beautyplus.app.R;

import java.io.FileOutputStream;
import java.io.IOException;

import render.ImageFilter;

/**
 * Shows the shot that Act_Camera saved ("file_cap"), turned upright, mirrored for the front camera,
 * square when "flag" is 1, through the camera's last filter. Retake goes back to the camera; Next
 * writes the shown picture over the shot and opens Act_Filters_SavePic on it.
 */
public class Act_Camera_Preview extends Activity {

    /**
     * Set when CropActivity's photo comes from a camera screen (the main menu's camera, or the
     * selfie camera's gallery button); CropActivity's Done then opens Act_Beauty.
     */
    public static boolean cameraPicking = false;

    public String imagePath;
    public Bitmap picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        imagePath = getIntent().getStringExtra("file_cap");
        // decodeFile gives null for an unreadable or non-image file, and the check below treats
        // that like a missing path.
        Bitmap shot = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (shot == null) {
            finish();
            return;
        }
        // With no extras the defaults apply: device angle 0, camera 0, and any flag other than 1
        // keeps the full frame.
        picture = upright(shot, getIntent().getIntExtra("rotation", 0), getIntent().getIntExtra("cameraId", 0),
                getIntent().getIntExtra("flag", 0) == 1);
        // instanceof is false for null, so when no filter was chosen the picture is shown only
        // turned.
        if (Act_Camera.lastFilter instanceof ImageFilter) {
            picture = ((ImageFilter) Act_Camera.lastFilter).apply(picture);
        }
        ((ImageView) findViewById(R.id.imgPreview)).setImageBitmap(picture);
        findViewById(R.id.btnPreviewRetake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Camera_Preview.this, Act_Camera.class));
                finish();
            }
        });
        findViewById(R.id.btnPreviewNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // try-with-resources closes the stream even when compress fails. An IOException is
                // only printed, and the next screen still opens on whatever is on disk.
                try (FileOutputStream out = new FileOutputStream(imagePath)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(Act_Camera_Preview.this, Act_Filters_SavePic.class);
                intent.putExtra("imagePath", imagePath);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Turns the sensor's picture by the camera's mount angle and the device angle (-1, flat, counts
     * as 0), mirrors a front camera's picture, and cuts the centre square when asked.
     */
    public static Bitmap upright(Bitmap shot, int deviceAngle, int cameraId, boolean square) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Rounds to the nearest right angle: 100 becomes 145/90*90 = 90, 44 becomes 0, and 350
        // becomes 360, which acts as 0 in the modulo below.
        int angle = deviceAngle < 0 ? 0 : (deviceAngle + 45) / 90 * 90;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        Matrix matrix = new Matrix();
        // A back camera adds the device angle to its mount angle, and a front one subtracts it.
        // For example, back 90 with device 90 gives 180, and front 270 with device 90 gives
        // (270-90+360)%360 = 180.
        matrix.postRotate(front ? (info.orientation - angle + 360) % 360 : (info.orientation + angle) % 360);
        if (front) {
            // The mirror is added after the turn, so it flips the upright picture left to right.
            matrix.postScale(-1, 1);
        }
        int side = Math.min(shot.getWidth(), shot.getHeight());
        // The square is cut from the sensor picture before the matrix applies: 4000x3000 gives
        // side 3000, x = 500 and y = 0.
        int x = square ? (shot.getWidth() - side) / 2 : 0;
        int y = square ? (shot.getHeight() - side) / 2 : 0;
        // createBitmap turns the cut region by the matrix and shifts the result back to the
        // origin; filter true smooths the turned pixels.
        return Bitmap.createBitmap(shot, x, y, square ? side : shot.getWidth(), square ? side : shot.getHeight(), matrix, true);
    }
}
