/*
 * Tests the makeup screen given a plain white photo through the static Act_Option.selectedBitmap.
 * It covers landmark detection, placing glasses, bindi and hair styles relative to the landmark
 * lists, tinting and baking hair, the photo with no face, and Done's hand-off to the filter
 * editor. AsyncTasks are forced to run inline, and idle() then delivers anything they post, so
 * results are in place before the assertions. clear() resets the two static fields after each test
 * so they cannot leak. Positions are compared with the screen's own landmark lists, averaged by
 * centre().
 */
package com.beltavex.name.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltavex.name.Filter.FilterActivity;
import com.dorlabex.beautyplus.app.R;

import editor.AccessoryView;
import editor.ColorPalette;
import editor.LandmarkPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import sticker.ImageStickerView;
import sticker.StickerView;

/** The makeup screen as CropActivity's Done leaves it: the cropped photo in Act_Option.selectedBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w400dp-h800dp")
public class Act_MakeUpTest {
    /**
     * Rebuilt by open() in each test with the photo size that the test needs.
     */
    private Act_MakeUp screen;

    @Before
    public void runTasksInPlace() {
        // Background work runs on the calling thread; whatever it posts to the main looper arrives
        // at the next idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void clear() {
        // Static fields outlive the activity, so without this reset the next test would start with
        // this test's photo or mode.
        Act_Option.selectedBitmap = null;
        Act_MakeUp.isBitmapMode = false;
    }

    private void open(int width, int height) {
        // Both sizes are solid white: the tests expect landmarks at 200x240 and none at 1x1.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Act_Option.selectedBitmap = photo;
        screen = Robolectric.buildActivity(Act_MakeUp.class).setup().visible().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps item i of one of the category galleries. */
    private void pick(int galleryId, int i) {
        ((LinearLayout) screen.findViewById(galleryId)).getChildAt(i).findViewById(R.id.stickerImageView).performClick();
        idle();
    }

    /** Taps item i of the bottom list as a finger would. */
    private void tapBottomList(int i) {
        // The recycler's first child wraps the row of items as its own first child; the lookup
        // depends on this nesting.
        ViewGroup list = screen.bottomRecycler;
        ViewGroup items = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        int[] at = new int[2];
        int[] origin = new int[2];
        // Both positions are in window coordinates, so their difference is the item's offset
        // inside the list, which is where its touch events must be aimed; 5 px in keeps clear of
        // the edge.
        items.getChildAt(i).getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + 5;
        float y = at[1] - origin[1] + 5;
        long now = SystemClock.uptimeMillis();
        // UP follows DOWN after 50 ms, well inside the long-press timeout, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static PointF centre(List<LandmarkPoint> points) {
        PointF sum = new PointF();
        for (LandmarkPoint p : points) {
            // Each point adds point/size, so the sum is the mean; for example, eyes at x 40 and 60
            // give 20 + 30 = 50.
            sum.offset(p.point.x / points.size(), p.point.y / points.size());
        }
        return sum;
    }

    @Test
    public void findsFaceAndPutsGlassesAndBindiOnIt() {
        open(200, 240);
        // The most recent dialog must already be dismissed once the screen is set up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Later checks use brow points 0, 4 and 5, so both the list sizes and their order matter.
        assertEquals(17, screen.jawPoints.size());
        assertEquals(10, screen.browPoints.size());
        assertEquals(12, screen.eyePoints.size());
        assertEquals(20, screen.mouthPoints.size());

        click(R.id.linMakeUpGoggles);
        // Glasses are centred on the mean of all the eye points, to within a pixel, and start in
        // edit mode.
        pick(R.id.id_sticker, 2);
        ImageStickerView glasses = screen.activeStickerView;
        assertSame(screen.stickerFrame, glasses.getParent());
        RectF bounds = glasses.getStickerBounds();
        PointF eyes = centre(screen.eyePoints);
        assertEquals(eyes.x, bounds.centerX(), 1);
        assertEquals(eyes.y, bounds.centerY(), 1);
        assertTrue(glasses.inEdit);

        click(R.id.linMakeUpBindi);
        assertEquals(View.VISIBLE, screen.bindiPanel.getVisibility());
        assertEquals(View.GONE, screen.glassesPanel.getVisibility());
        pick(R.id.bindiLayout, 0);
        StickerView bindi = screen.activeBindiView;
        // The bindi must be centred horizontally on the midpoint of brow points 4 and 5 and sit
        // above it, with a smaller y.
        PointF innerBrows = new PointF((screen.browPoints.get(4).point.x + screen.browPoints.get(5).point.x) / 2,
                (screen.browPoints.get(4).point.y + screen.browPoints.get(5).point.y) / 2);
        assertEquals(innerBrows.x, bindi.getStickerBounds().centerX(), 1);
        assertTrue(bindi.getStickerBounds().centerY() < innerBrows.y);
        assertTrue(bindi.inEdit);
        // Selecting the bindi ends editing of the glasses.
        assertFalse(glasses.inEdit);

        // tapping the photo ends the editing of both
        click(R.id.frameMakeUpBitmap);
        assertFalse(bindi.inEdit);
    }

    @Test
    public void photoWithNoFaceSaysSo() {
        // With no face a toast appears and eyePoints stays null, yet a picked sticker is still
        // added as the frame's only child.
        open(1, 1);
        assertEquals("Could not find face...", ShadowToast.getTextOfLatestToast());
        assertNull(screen.eyePoints);
        pick(R.id.id_sticker, 0);
        assertEquals(1, screen.stickerFrame.getChildCount());
    }

    @Test
    public void hairStyleIsPlacedTintedAndBaked() {
        open(200, 240);
        click(R.id.linMakeUpHairColor);
        // Choosing a hair colour before any style only shows a toast.
        assertEquals("select hair pattern first", ShadowToast.getTextOfLatestToast());

        click(R.id.linMakeUpHairFashion);
        pick(R.id.hairLayout, 0);
        // Picking a style swaps the category scroll for the bottom list.
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        assertEquals(View.GONE, screen.bottomScroll.getVisibility());
        AccessoryView hair = screen.activeSticker;
        assertSame(screen.stickerFrame, hair.getParent());
        // The style's centre must lie above brow point 0.
        assertTrue(hair.getY() + hair.getHeight() / 2f < screen.browPoints.get(0).point.y);

        // another style from the bottom list replaces it
        tapBottomList(3);
        AccessoryView style = screen.activeSticker;
        assertNotEquals(hair, style);
        // Picking from the bottom list detaches the previous style before adding the new one.
        assertNull(hair.getParent());
        // Pixel (24,12) of the style bitmap is sampled before tinting.
        int before = style.getImageBitmap().getPixel(24, 12);

        click(R.id.linMakeUpHairColor);
        assertTrue(screen.bottomRecycler.getChildCount() > 0);
        tapBottomList(6);
        int tinted = style.getImageBitmap().getPixel(24, 12);
        // After tinting, the style's bitmap is as wide as currentBitmap.
        assertEquals(screen.currentBitmap.getWidth(), style.getImageBitmap().getWidth());
        int colour = ColorPalette.colors[6];
        // The tint scales each channel: output ≈ input × tint / 255 + 1, within 2; for example 200
        // and 128 give 100 + 1 = 101.
        assertEquals(Color.red(before) * Color.red(colour) / 255 + 1, Color.red(tinted), 2);
        assertEquals(Color.green(before) * Color.green(colour) / 255 + 1, Color.green(tinted), 2);

        // confirm bakes the tinted hair into the photo
        int cx = (int) (style.getX() + style.getWidth() / 2f);
        int cy = (int) (style.getY() + style.getHeight() / 2f);
        click(R.id.linMakeUpDone1);
        assertNull(style.getParent());
        assertEquals(View.GONE, screen.bottomLayout.getVisibility());
        // capturedBitmap is read at the style's centre in frame coordinates, treating frame pixels
        // and photo pixels as the same.
        int baked = screen.capturedBitmap.getPixel(cx, cy);
        assertEquals(Color.red(tinted), Color.red(baked), 8);
        assertEquals(Color.green(tinted), Color.green(baked), 8);

        // close drops a style without baking it
        pick(R.id.hairLayout, 5);
        AccessoryView dropped = screen.activeSticker;
        // Close discards the style without baking it and brings the category scroll back.
        click(R.id.linMakeUpClose);
        assertNull(dropped.getParent());
        assertEquals(View.VISIBLE, screen.bottomScroll.getVisibility());
    }

    @Test
    public void bitmapModePlacesTheItemAndCloseClearsEveryOverlay() {
        open(200, 240);
        click(R.id.linMakeUpHairFashion);
        pick(R.id.hairLayout, 0);
        // With isBitmapMode on, the next bottom-list tap adds an AccessoryView as the frame's last
        // child, and its bitmap is reused below.
        Act_MakeUp.isBitmapMode = true;
        tapBottomList(2);
        ViewGroup frame = screen.stickerFrame;
        Bitmap item = ((AccessoryView) frame.getChildAt(frame.getChildCount() - 1)).getImageBitmap();
        assertTrue(item.getWidth() > 0);

        // overlays side by side all go
        for (int i = 0; i < 4; i++) {
            // Four more overlays with the same bitmap; Close must remove every AccessoryView, not
            // only the active one.
            frame.addView(new AccessoryView(screen, 0, 0, item, 0));
        }
        click(R.id.linMakeUpClose);
        for (int i = 0; i < frame.getChildCount(); i++) {
            assertFalse(frame.getChildAt(i) instanceof AccessoryView);
        }
    }

    @Test
    public void doneSavesPhotoAndOpensFilterEditorBackReturnsToMenu() {
        open(200, 240);
        click(R.id.linMakeUpGoggles);
        pick(R.id.id_sticker, 0);
        PointF eyes = centre(screen.eyePoints);
        // Done writes the photo and starts FilterActivity with the file's path in "imagePath", the
        // extra that FilterActivityTest supplies.
        click(R.id.linMakeUpDone);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imagePath"));
        assertTrue(saved.exists());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The file keeps the photo's 200x240 size; a corner stays white while the eye centre is
        // covered by the glasses.
        assertEquals(200, picture.getWidth());
        assertEquals(240, picture.getHeight());
        assertEquals(Color.WHITE, picture.getPixel(5, 5));
        assertNotEquals(Color.WHITE, picture.getPixel((int) eyes.x, (int) eyes.y));

        // a second tap within a second opens nothing
        click(R.id.linMakeUpDone);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Back returns to the main menu, Act_Option.
        screen.onBackPressed();
        assertEquals(Act_Option.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
