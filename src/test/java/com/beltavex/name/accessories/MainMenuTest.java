/*
 * Follows the main menu's routes: gallery picks and camera shots lead to the crop screen, whose
 * Done writes a JPEG, broadcasts its URI and opens the screen for that route. Routing depends on
 * static flags on Act_Option and Act_Camera_Preview, which reset() clears before each test. The
 * photo travels between screens in the static Act_Option.selectedBitmap. The file also covers the
 * selection-helper result, the custom 7:5 crop, the permission request and denial dialog, and the
 * creation screen with Back's folder cleanup.
 */
package com.beltavex.name.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.beltavex.name.Crop.CropActivity;
import com.beltavex.name.selfie.Act_Camera_Preview;
import com.beltavex.name.selfie.Act_Filters;
import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.activities.MyCreationActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.SecondSplashActivity;

import data.ImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import utils.AppUtils;

/** The main menu's routes through the crop screen to the next screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
    /**
     * The three permissions granted together by menu(true) and denied together in the denial test.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    public void reset() {
        // These flags decide where the crop screen's Done leads; a flag left true by an earlier
        // test would change the route.
        Act_Option.beautyPicking = Act_Option.makeupPicking = Act_Camera_Preview.cameraPicking = false;
        Act_Option.selectedBitmap = null;
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A solid 400x300 picture, so widths after cropping and decoding are easy to compare.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        return bitmap;
    }

    /**
     * Without the grant, the menu's buttons request permissions instead of starting anything; the
     * menu is never made visible and is only clicked in code.
     */
    Act_Option menu(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(Act_Option.class).setup().get();
    }

    /** Runs the started crop screen to Done and returns the screen it opens. */
    Intent cropDone(Activity from) {
        // Robolectric records started intents without running them, so the crop screen is built
        // here from the recorded intent.
        Intent crop = shadowOf(from).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().visible().get();
        cropActivity.findViewById(R.id.buttonDone).performClick();
        assertTrue(cropActivity.isFinishing());
        // Done must write a .jpeg at ImageHolder.imagePath whose decoded width matches
        // selectedBitmap's.
        assertTrue(ImageHolder.imagePath.endsWith(".jpeg"));
        assertEquals(Act_Option.selectedBitmap.getWidth(), BitmapFactory.decodeFile(ImageHolder.imagePath).getWidth());
        // The first broadcast must carry that file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(new File(ImageHolder.imagePath)), scan.getData());
        return shadowOf(cropActivity).getNextStartedActivity();
    }

    static Intent pickedPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved at JPEG quality 90 in the cache folder and returned as a file URI in the
            // result's data.
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    Intent galleryPick(int button) throws Exception {
        Act_Option menu = menu(true);
        menu.findViewById(button).performClick();
        // The button must start an ACTION_PICK activity for a result; RESULT_OK with the picked
        // photo is then delivered to it.
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, pickedPhoto());
        // The picked photo is already decoded into selectedBitmap when receiveResult returns.
        assertNotNull(Act_Option.selectedBitmap);
        return cropDone(menu);
    }

    @Test
    public void beautyPickGoesThroughCropToBeautyAndFilters() throws Exception {
        Intent beauty = galleryPick(R.id.mainOptionBeautys);
        assertEquals(Act_Beauty.class.getName(), beauty.getComponent().getClassName());
        // beautyPicking is false again once the crop has routed to beauty.
        assertFalse(Act_Option.beautyPicking);
        Act_Beauty screen = Robolectric.buildActivity(Act_Beauty.class, beauty).setup().get();
        screen.findViewById(R.id.btnBeautyNext).performClick();
        Intent filters = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Filters.class.getName(), filters.getComponent().getClassName());
        // Beauty's Next opens Act_Filters with the crop's saved path.
        assertEquals(ImageHolder.imagePath, filters.getStringExtra("imagePath"));
    }

    @Test
    public void makeupPickGoesThroughCropToMakeup() throws Exception {
        Intent makeup = galleryPick(R.id.mainOPtionMakeup);
        assertEquals(Act_MakeUp.class.getName(), makeup.getComponent().getClassName());
        assertFalse(Act_Option.makeupPicking);
    }

    @Test
    public void selectionHelperPickOpensCropWithThePickedPhoto() throws Exception {
        Act_Option menu = menu(true);
        // This result is handled in the background, so the loop waits up to 300 rounds of 10 ms
        // (about 3 s) for selectedBitmap, idling the looper each round.
        menu.onActivityResult(291, Activity.RESULT_OK, pickedPhoto());
        for (int i = 0; i < 300 && Act_Option.selectedBitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The full 400 px width arrives, and the crop screen is started directly.
        assertEquals(400, Act_Option.selectedBitmap.getWidth());
        assertEquals(CropActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraShotGoesThroughCropToBeauty() {
        Act_Option menu = menu(true);
        menu.findViewById(R.id.mainOptionCamera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera result carries a bitmap in the "data" extra rather than a file.
        shadowOf(menu).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        assertEquals(Act_Beauty.class.getName(), cropDone(menu).getComponent().getClassName());
        // The camera route leads to beauty and clears cameraPicking.
        assertFalse(Act_Camera_Preview.cameraPicking);
    }

    @Test
    public void customFrameCropsSevenToFive() {
        Act_Option.selectedBitmap = photo();
        // The flag gives the crop screen a route to follow; where Done goes is not checked here.
        Act_Option.beautyPicking = true;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().visible().get();
        crop.findViewById(R.id.buttonCustom).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        Bitmap result = Act_Option.selectedBitmap;
        // The custom frame gives width:height 7:5, for example 400 by about 286, within 0.02.
        assertEquals(7 / 5f, result.getWidth() / (float) result.getHeight(), 0.02f);
    }

    @Test
    public void missingPermissionsAreAskedForAndADenialShowsTheDialog() {
        Act_Option menu = menu(false);
        menu.findViewById(R.id.mainOptionBeautys).performClick();
        // The request uses code 555; Robolectric records it as a started activity with the
        // REQUEST_PERMISSIONS action, and nothing else is started.
        assertEquals(555, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(menu).getNextStartedActivity().getAction());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // -1 is PERMISSION_DENIED for all three; each denial shows a new dialog, and this one's
        // Later button just closes it.
        menu.onRequestPermissionsResult(555, PERMISSIONS, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        menu.onRequestPermissionsResult(555, PERMISSIONS, new int[]{-1, -1, -1});
        dialog = ShadowDialog.getLatestDialog();
        // The second dialog's Done closes it and opens the app's details page in Settings.
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void creationOpensMyCreationAndBackClearsTheCropFolder() throws Exception {
        Act_Option menu = menu(true);
        menu.findViewById(R.id.linMyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A file is put in AppUtils.folderPath, so Back must delete the folder even when it is not
        // empty.
        File folder = new File(AppUtils.folderPath);
        folder.mkdirs();
        assertTrue(new File(folder, "a.jpeg").createNewFile());
        // The content resolver returns an empty cursor (moveToFirst is false and close does
        // nothing), so any query that Back runs finds no rows.
        shadowOf(menu.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public void close() {
            }
        });
        menu.onBackPressed();
        assertFalse(folder.exists());
        // After the cleanup, Back opens SecondSplashActivity.
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
