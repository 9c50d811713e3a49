/*
 * Checks the creation gallery: setup writes four files into the external storage folder the screen
 * scans, and only the two real images may be listed, with their paths in descending order. The
 * 100-byte jpeg is too small and the text file has the wrong type, so both must be skipped.
 * Helpers collect views by id under the recycler, and pickAndConfirm drives a card's popup menu
 * and the confirmation dialog that follows, for both delete and set as wallpaper.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.dorlabex.beautyplus.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * My Creation: the saved images it lists, and deleting one or setting it as wallpaper from a
 * card's menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

    private File folder;

    @Before
    public void saveImages() throws Exception {
        // Created in setup so the screen finds the folder before its list is built.
        folder = new File(Environment.getExternalStorageDirectory(), "Beauty Plus");
        folder.mkdirs();
        image("a_first.jpg", Color.RED, Bitmap.CompressFormat.JPEG);
        image("b_second.png", Color.BLUE, Bitmap.CompressFormat.PNG);
        // One hundred zero bytes under an image name: too small to count as a saved image.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "tiny.jpeg"))) {
            out.write(new byte[100]);
        }
        // 4096 bytes, large enough, but the extension is not an image one.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "notes.txt"))) {
            out.write(new byte[4096]);
        }
    }

    /** A noisy picture, so that it stays over 1 KB once compressed. */
    private void image(String name, int color, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Seeding with the colour makes each picture the same on every run; random white and
        // coloured pixels keep the compressed file above 1 KB.
        Random random = new Random(color);
        for (int i = 0; i < 64 * 64; i++) {
            bitmap.setPixel(i % 64, i / 64, random.nextBoolean() ? Color.WHITE : color);
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(format, 90, out);
        }
    }

    private MyCreationActivity open() {
        return Robolectric.buildActivity(MyCreationActivity.class).setup().get();
    }

    /**
     * Searches only under the recycler, so ids elsewhere on the screen are not counted.
     */
    private static List<View> cards(MyCreationActivity screen, int id) {
        List<View> found = new ArrayList<>();
        collect(screen.findViewById(R.id.rv_mycreation), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Opens the card's menu, picks the item and confirms the dialog that asks. */
    private static void pickAndConfirm(View card, int item) {
        // Clicking a card opens its popup menu; the item is then fed to the menu's listener
        // directly instead of through a row on screen.
        card.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the confirm button finish before the test looks at the
        // files and rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedImagesInDescendingOrder() {
        MyCreationActivity screen = open();
        // The static path list holds b_second before a_first, so card 0 is the PNG and card 1 the
        // JPEG.
        assertEquals(Arrays.asList(new File(folder, "b_second.png").toString(), new File(folder, "a_first.jpg").toString()),
                MyCreationActivity.imagePaths);
        assertEquals(2, cards(screen, R.id.iv_creationimage).size());
        assertEquals(View.GONE, screen.findViewById(R.id.noimage).getVisibility());

        // Tapping an image opens a zoom dialog that contains the enlarged view.
        cards(screen, R.id.iv_creationimage).get(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.iv_creationzoom));

        // Create New only finishes the screen.
        screen.findViewById(R.id.txtcreatenew).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteRemovesTheFileAndTheRowAndShowsTheEmptyLayoutAtTheEnd() {
        MyCreationActivity screen = open();
        // The first delete removes the PNG file and its row, and the empty layout stays hidden
        // while one image is left.
        pickAndConfirm(cards(screen, R.id.main_cre).get(0), R.id.delete);
        assertFalse(new File(folder, "b_second.png").exists());
        assertEquals(1, cards(screen, R.id.main_cre).size());
        assertEquals(View.GONE, screen.findViewById(R.id.noimage).getVisibility());

        // Deleting the last image shows the empty layout.
        pickAndConfirm(cards(screen, R.id.main_cre).get(0), R.id.delete);
        assertFalse(new File(folder, "a_first.jpg").exists());
        assertEquals(0, cards(screen, R.id.main_cre).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noimage).getVisibility());
    }

    @Test
    public void setWallpaperHandsTheImageToWallpaperManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, so setting the wallpaper is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
        MyCreationActivity screen = open();
        // Card 1 is a_first.jpg, given the descending order.
        pickAndConfirm(cards(screen, R.id.main_cre).get(1), R.id.set);
        Bitmap set = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap file = BitmapFactory.decodeStream(new FileInputStream(new File(folder, "a_first.jpg")));
        // sameAs compares size and pixels, so the wallpaper must hold exactly what decoding the
        // file gives.
        assertTrue(file.sameAs(set));
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
    }
}
