/*
 * Checks the share screen against a real 40 by 30 JPEG written before each test. The rate dialog
 * must show on every opening until rate-now is clicked. The screen must show the picture at
 * ImageHolder.savedPath, and the share button must hand an ACTION_SEND of that file to a chooser.
 * The home button must start Act_Option and finish the screen. Every test opens the screen through
 * open(), so main-looper work posted during setup has run before anything is checked.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;

import editor.ImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The share screen as FilterActivity's save opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Before
    public void savedPicture() throws Exception {
        // The file is rewritten before every test, and its 40 pixel width is what
        // sharesThePictureAndGoesHome uses to tell this picture from any other.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The share screen is expected to find the picture through this static path, so it must be
        // set before any open().
        ImageHolder.savedPath = file.getPath();
    }

    private ShareActivity open() {
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Runs what the screen posted to the main looper during setup, so the dialog and image are
        // in place when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void rateDialogShowsUntilRated() {
        ShareActivity screen = open();
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.rate_later).performClick();
        assertFalse(screen.dialog.isShowing());
        // rate_later only closes the dialog and starts nothing, so the dialog comes back on the
        // next opening.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = open();
        assertTrue(screen.dialog.isShowing());
        screen.dialog.findViewById(R.id.rate_now).performClick();
        assertFalse(screen.dialog.isShowing());
        assertEquals(Uri.parse("market://details?id=" + screen.getPackageName()), shadowOf(screen).getNextStartedActivity().getData());
        // Once rate_now has been clicked, a third opening has no dialog at all, so the rated
        // choice outlives the screen.
        assertNull(open().dialog);
    }

    @Test
    public void sharesThePictureAndGoesHome() {
        ShareActivity screen = open();
        ImageView image = screen.findViewById(R.id.share_image);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share button starts a chooser, so the send intent the test checks sits inside it
        // under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ImageHolder.savedPath, stream.getPath());

        screen.findViewById(R.id.share_home).performClick();
        assertEquals(Act_Option.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
