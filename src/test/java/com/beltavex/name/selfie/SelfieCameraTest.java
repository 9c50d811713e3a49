/*
 * Runs the selfie camera, its preview and the two filter screens under Robolectric with native
 * graphics, so bitmaps hold real pixels and JPEGs decode back. A shadow camera hands the same 400
 * by 300 photo to every shot, so each test can recognise that photo after decoding by its width.
 * Setup registers a back and a front camera and clears two static fields of the screens, so one
 * test's value cannot carry into the next. Each test builds an activity, clicks its views, idles
 * the main looper so posted work runs, then reads the started intent, the toast or the written
 * file.
 */
package com.beltavex.name.selfie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;

import com.beltavex.name.Crop.CropActivity;
import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;

import config.Folders;

import tools.FilterTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** The selfie camera's capture, its preview, and the photo filter screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SelfieCameraTest.JpegCamera.class)
public class SelfieCameraTest {

    /** Robolectric's camera, handing a real JPEG to the picture callback. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Skips the shutter and raw callbacks and calls only the JPEG one, at once and on the
         * caller's thread, passing a null camera.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 90 still decodes to the same 400 by 300 size, which is all the capture test
            // checks.
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /**
     * A solid colour with red 200 and blue 40, so an untouched pixel's red and blue differ by 160;
     * the filter test relies on that gap to tell gray from sepia.
     */
    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return bitmap;
    }

    /**
     * Back camera at index 0 with orientation 90, front at index 1 with orientation 270; the
     * capture test then expects cameraId 1 in the preview intent.
     */
    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        // Both fields are static, so they are reset before every test to keep one test's filter or
        // pick flag out of the next.
        Act_Camera.lastFilter = null;
        Act_Camera_Preview.cameraPicking = false;
    }

    /**
     * Grants on the application shadow, so the activity's own checks see the permission; this has
     * to run before the activity is built, because setup asks for what is missing.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void captureSavesTheShotAndOpensThePreview() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Act_Camera camera = Robolectric.buildActivity(Act_Camera.class).setup().get();
        camera.findViewById(R.id.ibCapture).performClick();
        // The click only starts focusing; the shot is taken once the focus callback fires, so the
        // looper is idled first and the callback is then fired by hand with success.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera focuses before the shot
        shadowOf(camera.cameraHolder.camera).invokeAutoFocusCallback(true, camera.cameraHolder.camera);

        // The preview intent carries the saved path, flag 0 and the camera id; decoding the file
        // back to a width of 400 shows that the JPEG bytes were written whole.
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(Act_Camera_Preview.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("file_cap");
        assertTrue(path.endsWith("temp.jpg"));
        assertEquals(400, BitmapFactory.decodeFile(path).getWidth());
        assertEquals(0, preview.getIntExtra("flag", -1));
        assertEquals(1, preview.getIntExtra("cameraId", -1));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void captureWithNoCameraOpenFailsAsAFailedShotDoes() {
        grant(Manifest.permission.CAMERA);
        Act_Camera camera = Robolectric.buildActivity(Act_Camera.class).setup().get();
        // the camera is held elsewhere, so none is open
        camera.cameraHolder.releaseCamera();
        camera.findViewById(R.id.ibCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There is some problem in capturing the image, try again", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void theRandomFiltersLastIndicesTakeTheirFilters() {
        grant(Manifest.permission.CAMERA);
        Act_Camera camera = Robolectric.buildActivity(Act_Camera.class).setup().get();
        camera.applyEffect(20);
        assertEquals(FilterTools.createFilter(camera, FilterTools.FilterType.SEPIA).getClass(), camera.currentFilter.getClass());
    }

    @Test
    public void theOrientationSensorStopsWhenTheCameraIsDestroyed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        grant(Manifest.permission.CAMERA);
        ActivityController<Act_Camera> controller = Robolectric.buildActivity(Act_Camera.class).setup();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aCameraDenialClosesTheCamera() {
        Act_Camera camera = Robolectric.buildActivity(Act_Camera.class).setup().get();
        assertEquals(111, shadowOf(camera).getLastRequestedPermission().requestCode);
        camera.onRequestPermissionsResult(111, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(camera.isFinishing());
    }

    @Test
    public void galleryPickOpensTheCropWithThatPhoto() throws Exception {
        grant(Manifest.permission.CAMERA);
        Act_Camera camera = Robolectric.buildActivity(Act_Camera.class).setup().get();
        // The pick result goes back through the shadow, and the crop screen starts later than the
        // result, so the loop polls up to 100 times with 50 ms sleeps, about 5 seconds, idling the
        // looper each round.
        camera.findViewById(R.id.ibGallery).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot("g.jpg"))));
        Intent crop = null;
        for (int i = 0; i < 100 && crop == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            crop = shadowOf(camera).getNextStartedActivity();
        }
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The picked photo must arrive decoded in the option screen's static bitmap at its full
        // width of 400, with the picking flag set.
        assertEquals(400, Act_Option.selectedBitmap.getWidth());
        assertTrue(Act_Camera_Preview.cameraPicking);
    }

    /**
     * Writes the test photo as a quality 100 JPEG into the app cache under the given name;
     * distinct names keep each file separate.
     */
    File shot(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void previewTurnsTheShotUprightAndGoesOnToSavePic() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_Camera_Preview.class)
                .putExtra("file_cap", shot("temp.jpg").getPath()).putExtra("flag", 1)
                .putExtra("rotation", 0).putExtra("cameraId", 0);
        Act_Camera_Preview preview = Robolectric.buildActivity(Act_Camera_Preview.class, intent).setup().get();
        preview.findViewById(R.id.btnPreviewNext).performClick();
        Intent savePic = shadowOf(preview).getNextStartedActivity();
        assertEquals(Act_Filters_SavePic.class.getName(), savePic.getComponent().getClassName());
        Bitmap upright = BitmapFactory.decodeFile(savePic.getStringExtra("imagePath"));
        assertEquals(300, upright.getWidth());
        assertEquals(300, upright.getHeight());
    }

    /** Opens a filter screen on a fresh shot, taps the filters at these indices in turn, saves, and reads the saved photo. */
    Bitmap filterAndSave(Class<? extends Activity> screen, String folder, File source, int... indices) throws Exception {
        // Each tap selects a filter, so only the last index in the list decides what is saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("imagePath", source.getPath());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int index : indices) {
            activity.findViewById(index).performClick();
        }
        // the save task then writes the whole file before the click returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The done header starts the save; idling the looper then runs the work the save posts
        // back to the main thread.
        activity.findViewById(R.id.linHeaderGPUDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the first entry of the folder under the public Pictures directory, which assumes
        // it holds only this save; the two calls in the test use different folders for that
        // reason.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        Bitmap saved = BitmapFactory.decodeFile(new File(dir, dir.list()[0]).getPath());
        return saved;
    }

    @Test
    public void filtersSaveTheirOwnPixelsAndSavePicRemovesTheSource() throws Exception {
        // each screen: SEPIA through the click switch, INKWELL (a look) through its index method; the last tap counts
        Bitmap gray = filterAndSave(Act_Filters.class, Folders.FILTERED, shot("a.jpg"), 20, 7);
        File source = shot("b.jpg");
        Bitmap sepia = filterAndSave(Act_Filters_SavePic.class, "Face Beauty Makeup", source, 7, 20);
        // The centre pixel is checked: gray must keep red and blue within 3 of each other, while
        // sepia over red 200 and blue 40 must keep them more than 30 apart.
        int g = gray.getPixel(gray.getWidth() / 2, gray.getHeight() / 2);
        int s = sepia.getPixel(sepia.getWidth() / 2, sepia.getHeight() / 2);
        assertEquals(Color.red(g), Color.blue(g), 3);
        assertNotEquals(Color.red(s), Color.blue(s), 30);
        // Only the SavePic screen's source is checked for removal after saving.
        assertFalse(source.exists());
    }
}
