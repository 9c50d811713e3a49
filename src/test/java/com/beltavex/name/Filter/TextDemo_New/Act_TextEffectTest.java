/*
 * Tests the text screen on its own: typing, font, colour, texture, gradient, shadow, style and
 * size controls, and the Save and Back buttons. Input goes straight into the screen's public views
 * and seek bars. Results are read from the EditText's state, or found by counting near-matching
 * opaque pixels in bitmaps from captureTrimmedBitmap. A saved picture leaves only through the
 * static capturedBitmap. Colours from the picker dialog are set through its seek bars, found in
 * view order.
 */
package com.beltavex.name.Filter.TextDemo_New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorlabex.beautyplus.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The text screen as FilterActivity's Text button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_TextEffectTest {
    /**
     * A new activity for each test; capturedBitmap is static, so open() resets it first and one
     * test's save cannot satisfy another.
     */
    private Act_TextEffect screen;

    @Before
    public void open() {
        Act_TextEffect.capturedBitmap = null;
        // visible() lays out the views, which the captures and the width comparison depend on.
        screen = Robolectric.buildActivity(Act_TextEffect.class).setup().visible().get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // idle() runs only the tasks that are due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        // Sets the text directly instead of sending key events, then lets posted work run.
        screen.textEditText.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the open colour picker's hue bar, saturation and value to full, and presses OK. */
    private void pick(int hue) {
        // The picker is whichever AlertDialog was shown last, so pick() must follow the click that
        // opens it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = new ArrayList<>();
        // Seek bars are collected depth-first in layout order, and the first three are used as
        // hue, saturation and value, so reordering the dialog's layout breaks pick().
        collect(dialog.getWindow().getDecorView(), bars);
        // With saturation and value at full, hue 240 gives blue and 120 gives green, and the tests
        // check for those colours.
        bars.get(0).setProgress(hue);
        bars.get(1).setProgress(100);
        bars.get(2).setProgress(100);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<SeekBar> bars) {
        if (view instanceof SeekBar) {
            bars.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    /** Pixels of the bitmap that are opaque and close to the colour. */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Only fully opaque pixels count, and only with every channel within 39 of the
                // target: (230,20,20) matches red, but (200,0,0) does not, since 255 − 200 = 55.
                if (Color.alpha(p) == 255 && Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40 && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void savesTypedTextWithFontColourAndShadowAsBitmap() {
        type("Hello");
        // The spinner's selection callback runs on the looper, after which entry 3 of fontList
        // must be the EditText's typeface.
        screen.fontSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen.fontList.get(3), screen.textEditText.getTypeface());
        // 18 fonts are expected in the list.
        assertEquals(18, screen.fontList.size());

        // Swatch c1 is expected to give red text, since the saved picture must contain red pixels.
        click(R.id.la_color);
        click(R.id.c1);
        // The shadow tab's sd_color button opens the picker, which then sets the shadow to pure
        // blue.
        click(R.id.la_shadow);
        click(R.id.sd_color);
        pick(240);
        // The shadow bar is set to 6 before saving, and the saved picture must then contain blue
        // shadow pixels.
        screen.shadowSeekBar.setProgress(6);
        click(R.id.ivSave);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap text = Act_TextEffect.capturedBitmap;
        assertNotNull(text);
        // The saved bitmap is trimmed, so it is narrower than the text frame it was taken from.
        assertTrue(text.getWidth() < screen.textFrameLayout.getWidth());
        assertTrue(count(text, Color.RED) > 20);
        int shadow = 0;
        for (int y = 0; y < text.getHeight(); y++) {
            for (int x = 0; x < text.getWidth(); x++) {
                int p = text.getPixel(x, y);
                // A shadow pixel has any alpha, blue above 128 and red below 64, which the red
                // text pixels never meet.
                shadow += Color.alpha(p) > 0 && Color.blue(p) > 128 && Color.red(p) < 64 ? 1 : 0;
            }
        }
        assertTrue(shadow > 20);
    }

    @Test
    public void emptyTextIsRefusedAndBackLeavesWithNoResult() {
        click(R.id.ivSave);
        // Saving empty text sets an error on the field instead; the screen stays open and no
        // bitmap is stored.
        assertEquals("Please Enter Text", screen.textEditText.getError().toString());
        assertFalse(screen.isFinishing());
        assertNull(Act_TextEffect.capturedBitmap);

        click(R.id.ivBack);
        assertTrue(screen.isFinishing());
        // Back finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void textureShowsThenPickedColourReplacesIt() {
        type("Hello");
        click(R.id.la_shader);
        click(R.id.sh5);
        assertEquals(View.VISIBLE, screen.shaderView5.getVisibility());
        // The drawable's top-left pixel is taken as the texture's colour.
        int texture = BitmapFactory.decodeResource(screen.getResources(), R.drawable.sh5).getPixel(0, 0);
        Bitmap textured = screen.captureTrimmedBitmap(screen.textFrameLayout);
        assertTrue(count(textured, texture) > 20);
        // The default text is white (see the gradient test), and none of it may show once the
        // texture applies.
        assertEquals(0, count(textured, Color.WHITE));

        click(R.id.la_color);
        click(R.id.colorpicker);
        pick(120);
        Bitmap picked = screen.captureTrimmedBitmap(screen.textFrameLayout);
        assertTrue(count(picked, Color.GREEN) > 20);
        // A picked colour removes the texture and resets opacity to the full 255.
        assertEquals(0, count(picked, texture));
        assertEquals(255, screen.opacitySeekBar.getProgress());
    }

    @Test
    public void gradientTakesThePlaceOfTheTextColour() {
        type("Hello");
        assertTrue(count(screen.captureTrimmedBitmap(screen.textFrameLayout), Color.WHITE) > 20);
        click(R.id.la_color);
        click(R.id.gradiend_color);
        // The gradient is a Shader on the EditText's paint, and it replaces the white fill
        // completely.
        assertNotNull(screen.textEditText.getPaint().getShader());
        assertEquals(0, count(screen.captureTrimmedBitmap(screen.textFrameLayout), Color.WHITE));
    }

    @Test
    public void colourAppliesToPartlySelectedText() {
        type("Hello");
        // Focusing the field and selecting 1..3 marks "el"; getCurrentTextColor is still expected
        // to become blue.
        screen.textEditText.requestFocus();
        screen.textEditText.setSelection(1, 3);
        click(R.id.la_color);
        click(R.id.c3);
        assertEquals(Color.BLUE, screen.textEditText.getCurrentTextColor());
        assertEquals(Color.BLUE, screen.selectedColor);
        // The c3 swatch shows colorSwatchView5 and hides colorSwatchView1.
        assertEquals(View.VISIBLE, screen.colorSwatchView5.getVisibility());
        assertEquals(View.GONE, screen.colorSwatchView1.getVisibility());
    }

    @Test
    public void tabsOpenTheirPanelAndASecondTapClosesIt() {
        click(R.id.la_shadow);
        assertEquals(View.VISIBLE, screen.shadowRelativeLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.shadowPanel.getVisibility());
        // Opening a panel hides the top option row, and tapping the same tab again closes the
        // panel.
        assertEquals(View.GONE, screen.topOptionLayout.getVisibility());
        click(R.id.la_shadow);
        assertEquals(View.GONE, screen.shadowRelativeLayout.getVisibility());
        click(R.id.la_size);
        assertEquals(View.VISIBLE, screen.topOptionLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.opacityRelativeLayout.getVisibility());
    }

    @Test
    public void styleControlsChangeTheText() {
        type("Hello");
        click(R.id.bold);
        click(R.id.italic);
        // Bold and italic combine, and a second bold click removes only bold.
        assertEquals(Typeface.BOLD_ITALIC, screen.textEditText.getTypeface().getStyle());
        click(R.id.bold);
        assertEquals(Typeface.ITALIC, screen.textEditText.getTypeface().getStyle());
        click(R.id.underline);
        click(R.id.strike);
        // The mask keeps other paint flags, such as anti-aliasing, out of the comparison.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                screen.textEditText.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        click(R.id.g3);
        // Only the horizontal part of the gravity is compared; g3 sets right alignment.
        assertEquals(Gravity.RIGHT, screen.textEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        screen.sizeSeekBar.setProgress(50);
        assertEquals(50, screen.sizeValue);
        // The size is in sp, so progress 50 becomes 50 × scaledDensity pixels, for example 100 px
        // when scaledDensity is 2.
        assertEquals(50 * screen.getResources().getDisplayMetrics().scaledDensity, screen.textEditText.getTextSize(), 0.01f);
        screen.opacitySeekBar.setProgress(128);
        // Opacity progress 0..255 becomes the alpha of the text colour, so 128 gives an alpha of
        // 128.
        assertEquals(128, Color.alpha(screen.textEditText.getCurrentTextColor()));
    }
}
