/*
 * Drives the filter editor under Robolectric: open() writes a two-colour PNG into the app's files
 * folder and starts the activity with that file's path in the "imagePath" extra. The tests then
 * click buttons or send raw touch events and check what the activity shows and saves. After every
 * action, idle() advances the main looper so that posted work has run before anything is asserted.
 * The tests read the activity's fields directly (displayImage, stickers, selectedIndex,
 * progressCard, stickerView), along with the static ImageHolder and Act_TextEffect fields it reads
 * and writes. The w400dp-h800dp qualifier fixes the screen size that the layout and the touch
 * positions are measured in.
 */
package com.beltavex.name.Filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;
import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.activities.ShareActivity;

import editor.ImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import sticker.StickerView;

/** The filter editor as Act_MakeUp's Done opens it, with the saved photo's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class FilterActivityTest {
    /**
     * A new activity is built for every test by open(), so no test sees another test's stickers or
     * rotation.
     */
    private FilterActivity screen;

    /** A 100x80 photo, red on its left half and blue on its right. */
    @Before
    public void open() throws Exception {
        // Two solid halves let a later test tell a mirrored or greyed picture apart by sampling
        // one point on each side.
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int y = 0; y < 80; y++) {
            for (int x = 50; x < 100; x++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // The file is written as PNG despite its .jpg name, so its pixels stay exact;
        // BitmapFactory decodes by content, and the editor only receives the path.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "makeup.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("imagePath", file.getPath());
        // setup() runs create, start and resume, and visible() attaches the window so the views
        // are measured and laid out; the touch tests need those real positions.
        screen = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        idle();
    }

    private void idle() {
        // Runs every task posted up to 50 ms ahead on the paused main looper; work posted with a
        // longer delay would still be pending after this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call sends one event whose down time equals its event time, with no meta state, so a
     * gesture has to be built as DOWN, then any MOVE, then UP, in that order.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Reads the view's filter back as the 20-value 4x5 matrix; it throws if the view has no filter
     * or a filter that is not a ColorMatrixColorFilter.
     */
    private static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectClickShowsItsThumbnailsMatrix() {
        // The main image must receive exactly the clicked thumbnail's matrix; a delta of 0
        // requires bit-equal floats.
        click(R.id.ef1);
        assertArrayEquals(matrixOf(screen.effect1View), matrixOf(screen.displayImage), 0);
        // Entry 0 is the red-to-red weight, and 0.213 × 255 ≈ 54 is the grey that the save test
        // expects from the red half.
        assertEquals(0.213f, matrixOf(screen.displayImage)[0], 0);
        click(R.id.ef21);
        assertArrayEquals(matrixOf(screen.effect21View), matrixOf(screen.displayImage), 0);
    }

    @Test
    public void themeTapRendersThePhotoInThatTheme() throws Exception {
        View row = screen.effectListView;
        // The theme row is expected to hold 17 thumbnails.
        assertEquals(17, screen.effectListView.getChildCount());
        View third = screen.effectListView.getChildAt(3);
        // getLeft is relative to the row, which is the same space the row's own touch events use,
        // so x lands 5 px inside child 3.
        float x = third.getLeft() + 5;
        touch(row, MotionEvent.ACTION_DOWN, x, 5);
        touch(row, MotionEvent.ACTION_UP, x, 5);
        // The tap is recognised from DOWN and UP alone, and selectedIndex is set immediately,
        // before rendering ends.
        assertEquals(3, screen.selectedIndex);
        // Rendering finishes asynchronously, so the loop waits up to 100 rounds of 20 ms (about 2
        // s) while isProcessing is true, idling the looper each round so the result can be
        // delivered.
        for (int i = 0; i < 100 && screen.isProcessing; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.GONE, screen.progressCard.getVisibility());
        Bitmap shown = ((BitmapDrawable) screen.displayImage.getDrawable()).getBitmap();
        // Pixel (10,10) lies in the red half, and the rendered theme must change it compared with
        // ImageHolder.imageBitmap.
        assertNotEquals(ImageHolder.imageBitmap.getPixel(10, 10), shown.getPixel(10, 10));
    }

    @Test
    public void stickerIsAddedMovedAndDeleted() {
        click(R.id.stricker);
        assertEquals(View.VISIBLE, screen.stickerScrollView.getVisibility());
        ((LinearLayout) screen.findViewById(R.id.id_sticker)).getChildAt(4).findViewById(R.id.stickerImageView).performClick();
        idle();
        StickerView sticker = screen.stickerView;
        // The chosen sticker must be attached to mainFrame, be listed in stickers and start in
        // edit mode.
        assertSame(screen.mainFrame, sticker.getParent());
        assertTrue(screen.stickers.contains(sticker));
        assertTrue(sticker.inEdit);

        // The bounds are taken before the drag so that the move can be checked as an offset from
        // them.
        RectF before = sticker.getStickerBounds();
        touch(screen.mainFrame, MotionEvent.ACTION_DOWN, before.centerX(), before.centerY());
        // Dragging from the sticker's centre by (30,10) moves it; only the left edge is checked,
        // to within half a pixel.
        touch(screen.mainFrame, MotionEvent.ACTION_MOVE, before.centerX() + 30, before.centerY() + 10);
        touch(screen.mainFrame, MotionEvent.ACTION_UP, before.centerX() + 30, before.centerY() + 10);
        assertEquals(before.left + 30, sticker.getStickerBounds().left, 0.5);

        // a touch on the empty frame ends editing; the handles come back with the next touch
        touch(screen.mainFrame, MotionEvent.ACTION_DOWN, 2, 2);
        touch(screen.mainFrame, MotionEvent.ACTION_UP, 2, 2);
        assertFalse(sticker.inEdit);
        RectF bounds = sticker.getStickerBounds();
        touch(screen.mainFrame, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY());
        touch(screen.mainFrame, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY());
        assertTrue(sticker.inEdit);
        // While the sticker is in edit mode, a tap on its top-left corner removes it both from the
        // frame and from the stickers list.
        touch(screen.mainFrame, MotionEvent.ACTION_DOWN, bounds.left, bounds.top);
        touch(screen.mainFrame, MotionEvent.ACTION_UP, bounds.left, bounds.top);
        assertEquals(null, sticker.getParent());
        assertFalse(screen.stickers.contains(sticker));
    }

    @Test
    public void textResultBecomesSticker() {
        click(R.id.text);
        // The Text button starts Act_TextEffect; that screen is never run here, only its result is
        // faked.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_TextEffect.class.getName(), started.getComponent().getClassName());
        // The text picture comes back through the static capturedBitmap rather than through the
        // result intent, so it is set before an empty RESULT_OK is delivered.
        Act_TextEffect.capturedBitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent());
        idle();
        // The very same bitmap object becomes the new sticker's bitmap.
        assertSame(Act_TextEffect.capturedBitmap, screen.stickerView.bitmap);
        assertSame(screen.mainFrame, screen.stickerView.getParent());
        assertTrue(screen.stickerView.inEdit);
    }

    @Test
    public void rotateAndFlipTurnThePhoto() {
        // Rotation adds up: left gives -90 and right brings it back to 0.
        click(R.id.rotate_left);
        assertEquals(-90, screen.displayImage.getRotation(), 0);
        click(R.id.rotate_right);
        assertEquals(0, screen.displayImage.getRotation(), 0);
        // Each image_flip2 click adds 180 to rotationX instead of toggling it, so two clicks reach
        // 360, not 0.
        click(R.id.image_flip2);
        assertEquals(180, screen.displayImage.getRotationX(), 0);
        click(R.id.image_flip2);
        assertEquals(360, screen.displayImage.getRotationX(), 0);
    }

    @Test
    public void saveWritesTheFramedPictureAndOpensShare() {
        // The ef1 grey effect plus the image_flip mirror, so the saved pixels can show both.
        click(R.id.ef1);
        click(R.id.image_flip);
        click(R.id.save);

        // Save reports the written file through ImageHolder.savedPath.
        File saved = new File(ImageHolder.savedPath);
        // The file must sit in a named folder directly under external storage and end in .jpeg.
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "Beauty Plus"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // the photo fills the frame's width and keeps its shape; the empty bands are cropped off
        assertEquals(100f / 80, (float) picture.getWidth() / picture.getHeight(), 0.05);
        // grey, and mirrored: the blue half (grey 18) is now on the left, the red one (54) right
        int h = picture.getHeight() / 2;
        // A quarter and three quarters of the width sample the middle of each half; a tolerance of
        // 6 allows for JPEG loss.
        assertEquals(18, Color.red(picture.getPixel(picture.getWidth() / 4, h)), 6);
        assertEquals(54, Color.red(picture.getPixel(picture.getWidth() * 3 / 4, h)), 6);
        // Equal red and blue at one point shows the output is really grey and not just darker.
        assertEquals(Color.red(picture.getPixel(10, h)), Color.blue(picture.getPixel(10, h)), 6);

        // The first broadcast the app sends must carry the saved file's URI as its data, and the
        // share screen must then be started.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals(ShareActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedWriteStaysOnTheEditor() throws Exception {
        // a file where the folder should be, so the picture cannot be written
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "Beauty Plus");
        // createNewFile fails if anything already exists at the path, so the folder must be absent
        // when this test starts.
        assertTrue(folder.createNewFile());
        click(R.id.save);
        // When the write fails, no screen is started and a toast reports it.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }
}
