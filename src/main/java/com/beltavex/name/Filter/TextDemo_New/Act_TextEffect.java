/*
 * Drives a full-screen editor that styles the text of one EditText and hands it back as a cropped
 * bitmap. onCreate binds the inflated layout's views, loads eighteen font files into the list
 * behind the font spinner and registers this activity as click listener, while back, opacity,
 * shadow, size and font changes go to helper listener objects built with the activity as argument.
 * onClick routes each click by view id through three nested switches: alignment, bold and italic,
 * strike and underline, colour swatches, a colour picker, random gradients, 36 bitmap textures,
 * shadow colour, panel toggles and save. Swatch, picker and texture actions call resetSelection
 * before they change anything, then either paint the whole EditText or, when colorMode or
 * shaderMode differs from its constructor value, go through applyShaderDrawable and
 * refreshTextSpans. Save renders the text frame with captureTrimmedBitmap, stores the crop in the
 * static capturedBitmap and finishes with RESULT_OK.
 */
package com.beltavex.name.Filter.TextDemo_New;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dorlabex.beautyplus.app.R;

import yuku.ambilwarna.AmbilWarnaDialog;

import effects.BackClickListener;
import effects.FontAdapter;
import effects.FontSelectedListener;
import effects.GradientHelper;
import effects.OpacitySeekListener;
import effects.ShadowSeekListener;
import effects.SizeSeekListener;

import androidx.appcompat.app.AppCompatActivity;

import utils.CommonUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * One instance owns all editor state in public fields, so the helper listener objects built in
 * onCreate can reach it through the activity reference they receive. The only static member,
 * capturedBitmap, outlives the instance and is the way the saved image leaves this screen.
 */
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {
    /**
     * This class writes it only in the save click, just before finish(); it holds null when the
     * text frame had no pixel with non-zero alpha. Being static, the value survives this activity
     * and is overwritten by the next save, so a reader has to take it before another save happens.
     */
    public static Bitmap capturedBitmap;
    /**
     * Starts at 30, the same number onCreate gives sizeSeekBar as its first progress on a bar
     * whose range it sets to 0..70.
     */
    public int sizeValue;
    /**
     * The single text view that every action styles. Its tag is compared with the strings text_tv
     * through text_tv4 by resetSelection, refreshTextSpans and applyShaderDrawable, so it needs a
     * non-null tag by the time those comparisons run, since getTag().equals throws on null.
     */
    public EditText textEditText;
    /**
     * Ordered selection bounds that resetSelection rebuilds on each call: start is the smaller of
     * the EditText's two selection ends and end the larger, each clamped to at least 0, or 0 and
     * the text length when the view is unfocused.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Bold and italic each flip one bit of the typeface style and keep the other; the bit
     * arithmetic is in their onClick cases.
     */
    public Button boldButton;
    public Button italicButton;
    /**
     * Strike and underline each toggle a single paint flag, so they combine freely with each other
     * and with the typeface style.
     */
    public Button underlineButton, strikeButton;
    /**
     * Opens the shadow colour dialog; its result changes only the shadow colour, never the radius
     * or the offsets.
     */
    public Button shadowColorButton;
    /**
     * Mode string for colour clicks, compared with equals; the exact text textclr selects painting
     * the whole EditText directly, and any other value selects the span route.
     */
    public String colorMode;
    /**
     * Mode string for texture clicks; the exact text textshader selects putting a BitmapShader on
     * the EditText paint, and any other value hands the drawable name to applyShaderDrawable.
     */
    public String shaderMode;
    /**
     * Mode string for the shadow colour action; only the value textshadow lets a picked colour
     * reach the view.
     */
    public String shadowMode;
    /**
     * Last colour applied by a swatch or the picker, white until then. The picker path overwrites
     * it from the EditText's current text colour before opening the dialog, and that read includes
     * the colour's alpha byte.
     */
    public int selectedColor;
    /**
     * Seed colour for the shadow dialog, black at start; it is updated only when a picked shadow
     * colour is applied in textshadow mode.
     */
    public int shadowColor;
    /**
     * EditText size read at the moment the gradient button is clicked and passed to GradientHelper
     * as a Point; both are 0 if the view has not been laid out yet, because getWidth and getHeight
     * report 0 before layout.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Last gradient built by the gradient button; it stays on the EditText paint until a swatch,
     * the picker or a texture button replaces or clears the paint shader.
     */
    public Shader gradientShader;
    public String savedTextA;
    public String savedTextB;
    public String savedTextC;
    public String savedTextD;
    public String savedTextE;
    /**
     * These five names start as the four-letter text null, a real string and not a null reference,
     * which is the same marker applyShaderDrawable treats as no texture; compare them with equals.
     */
    public String shadowShaderName;
    public String fontShaderName;
    public String gradientName;
    public String strokeName;
    public String backgroundName;
    /**
     * Left, centre and right alignment; each click replaces the EditText gravity outright.
     */
    public Button alignLeftButton;
    public Button alignCenterButton;
    public Button alignRightButton;
    /**
     * Ten selection markers for the colour swatches. Each swatch click hides all ten and shows
     * exactly one, so after any swatch click one marker is visible; which marker goes with which
     * button is fixed in onClick.
     */
    public View colorSwatchView1;
    public View colorSwatchView2;
    public View colorSwatchView3;
    public View colorSwatchView4;
    public View colorSwatchView5;
    public View colorSwatchView6;
    public View colorSwatchView7;
    public View colorSwatchView8;
    public View colorSwatchView9;
    public View colorSwatchView10;
    /**
     * Each click picks one of three gradient kinds at random and sizes it to the EditText as it is
     * at that moment.
     */
    public Button gradientColorButton;
    /**
     * Thirty-six texture markers, paired by number with the texture buttons and drawables: a click
     * on button shN shows shaderViewN and hides the other 35.
     */
    public View shaderView1;
    public View shaderView2;
    public View shaderView3;
    public View shaderView4;
    public View shaderView5;
    public View shaderView6;
    public View shaderView7;
    public View shaderView8;
    public View shaderView9;
    public View shaderView10;
    public View shaderView11;
    public View shaderView12;
    public View shaderView13;
    public View shaderView14;
    public View shaderView15;
    public View shaderView16;
    public View shaderView17;
    public View shaderView18;
    public View shaderView19;
    public View shaderView20;
    public View shaderView21;
    public View shaderView22;
    public View shaderView23;
    public View shaderView24;
    public View shaderView25;
    public View shaderView26;
    public View shaderView27;
    public View shaderView28;
    public View shaderView29;
    public View shaderView30;
    public View shaderView31;
    public View shaderView32;
    public View shaderView33;
    public View shaderView34;
    public View shaderView35;
    public View shaderView36;
    /**
     * Bound to id sh, the texture button without a number; its click removes the texture instead
     * of setting one.
     */
    public Button noShaderButton;
    /**
     * Buttons 1 to 36 each set the drawable with the same number as a mirrored texture, or hand
     * its name to applyShaderDrawable when shaderMode is not textshader.
     */
    public Button shaderButton1;
    public Button shaderButton2;
    public Button shaderButton3;
    public Button shaderButton4;
    public Button shaderButton5;
    public Button shaderButton6;
    public Button shaderButton7;
    public Button shaderButton8;
    public Button shaderButton9;
    public Button shaderButton10;
    public Button shaderButton11;
    public Button shaderButton12;
    public Button shaderButton13;
    public Button shaderButton14;
    public Button shaderButton15;
    public Button shaderButton16;
    public Button shaderButton17;
    public Button shaderButton18;
    public Button shaderButton19;
    public Button shaderButton20;
    public Button shaderButton21;
    public Button shaderButton22;
    public Button shaderButton23;
    public Button shaderButton24;
    public Button shaderButton25;
    public Button shaderButton26;
    public Button shaderButton27;
    public Button shaderButton28;
    public Button shaderButton29;
    public Button shaderButton30;
    public Button shaderButton31;
    public Button shaderButton32;
    public Button shaderButton33;
    public Button shaderButton34;
    public Button shaderButton35;
    public Button shaderButton36;
    /**
     * The spinner shows fontList through fontAdapter; a selection is handled by
     * FontSelectedListener, which is built with this activity.
     */
    public Spinner fontSpinner;
    /**
     * Filled in onCreate in the fixed order f1 to f18, so when every load adds one entry, position
     * 0 holds f1 and position 17 holds f18; what a failed load does is up to CommonUtils.addFont.
     */
    public ArrayList<Typeface> fontList;
    public FontAdapter fontAdapter;
    /**
     * Back goes to BackClickListener; save is handled by this activity's onClick under id ivSave.
     */
    public ImageView backImageView, saveImageView;
    /**
     * Shown and hidden together with opacityRelativeLayout by the size tab.
     */
    public RelativeLayout topOptionLayout;
    /**
     * Three seek bars; onCreate sets the starting progress of shadow and size before attaching
     * their listeners, so those first values are not reported to the listeners.
     */
    public SeekBar opacitySeekBar;
    public SeekBar sizeSeekBar;
    public SeekBar shadowSeekBar;
    /**
     * Option panels: each tab click hides the panels of the other tabs and toggles its own between
     * visible and gone.
     */
    public RelativeLayout opacityRelativeLayout;
    public LinearLayout shaderRelativeLayout;
    public RelativeLayout shadowRelativeLayout;
    public RelativeLayout colorRelativeLayout;
    /**
     * The frame drawn into the saved bitmap; everything it draws, not only the EditText, ends up
     * in the capture before cropping.
     */
    public FrameLayout textFrameLayout;
    /**
     * Tab buttons for size, colour, texture and shadow, all handled in the second-level switch of
     * onClick.
     */
    public LinearLayout sizeLayout;
    public LinearLayout colorLayout;
    public LinearLayout shaderLayout;
    public LinearLayout shadowLayout;
    /**
     * Per-tab indicator views. A tab click makes its own indicator visible and the other three
     * gone, and unlike the panels it does not toggle off on a second click. onCreate binds
     * shadowPanel to view3 and shaderPanel to view4.
     */
    public View sizePanel;
    public View colorPanel;
    public View shaderPanel;
    public View shadowPanel;
    public boolean isTextVisible;
    /**
     * Rebuilt on every gradient click with the EditText's current size.
     */
    public GradientHelper gradientHelper;
    /**
     * One generator for the activity's lifetime; this class uses it only to pick the gradient
     * kind.
     */
    public Random random;

    /**
     * Runs before onCreate, so it sets plain values only; views do not exist yet and every view
     * field stays null until onCreate binds it.
     */
    public Act_TextEffect() {
        this.selectionStart = 0;
        this.selectionEnd = 0;
        this.sizeValue = 30;
        // The mode strings start on the direct-paint paths: textclr, textshader and textshadow are
        // exactly the values onClick compares against.
        this.colorMode = "textclr";
        this.shaderMode = "textshader";
        this.shadowMode = "textshadow";
        // White text and black shadow as starting colours; white is also the colour the c5 swatch
        // case applies.
        this.selectedColor = Color.WHITE;
        this.shadowColor = Color.BLACK;
        this.savedTextA = "";
        this.savedTextB = "";
        this.savedTextC = "";
        this.savedTextD = "";
        this.savedTextE = "";
        this.shadowShaderName = "null";
        this.fontShaderName = "null";
        this.gradientName = "null";
        this.strokeName = "null";
        this.backgroundName = "null";
        this.isTextVisible = true;
        this.random = new Random();
    }

    /**
     * Works out the selected character range, returns early when that range is the whole text, and
     * otherwise hides the soft keyboard at the end. The result lives in selectionStart and
     * selectionEnd for the rest of the click. Example: text Hello, focused, selection dragged from
     * 4 back to 1 gives start 1 and end 4; unfocused it gives 0 and 5, which equals the length, so
     * the method returns at once.
     */
    public void resetSelection() {
        this.selectionStart = 0;
        this.selectionEnd = this.textEditText.getText().length();
        // The caret is hidden on every call, including the early return; this class never makes it
        // visible again.
        this.textEditText.setCursorVisible(false);
        // An unfocused view keeps the whole-text default. Selection ends arrive in either order
        // when the user drags backwards, hence min and max, and a value of -1, which TextView
        // reports when there is no selection, is clamped to 0.
        if (this.textEditText.isFocused()) {
            int min = this.textEditText.getSelectionStart();
            int max = this.textEditText.getSelectionEnd();
            this.selectionStart = Math.max(0, Math.min(min, max));
            this.selectionEnd = Math.max(0, Math.max(min, max));
        }
        // Whole text covered, including empty text where 0 equals a length of 0: the method
        // returns here, so the keyboard-hiding step at the end does not run on this path.
        if (this.selectionStart == 0 && this.selectionEnd == this.textEditText.length()) {
            return;
        }
        this.selectionStart = 0;
        this.selectionEnd = this.textEditText.getText().length();
        if (this.textEditText.isFocused()) {
            int min = this.textEditText.getSelectionStart();
            int max = this.textEditText.getSelectionEnd();
            this.selectionStart = Math.max(0, Math.min(min, max));
            this.selectionEnd = Math.max(0, Math.max(min, max));
            // Only a non-empty selection enters this block. Example: a bare caret at 2 in Hello
            // gives start 2 and end 2, skips the block and goes straight on to hiding the
            // keyboard.
            if (this.selectionStart != this.selectionEnd) {
                float textSize = this.textEditText.getTextSize();
                float density = getResources().getDisplayMetrics().density;
                int color = this.textEditText.getCurrentTextColor();
                boolean isTextTag = this.textEditText.getTag().equals("text_tv") || this.textEditText.getTag().equals("text_tv1") || this.textEditText.getTag().equals("text_tv2") || this.textEditText.getTag().equals("text_tv3") || this.textEditText.getTag().equals("text_tv4");
                boolean isTextTagAgain = this.textEditText.getTag().equals("text_tv") || this.textEditText.getTag().equals("text_tv1") || this.textEditText.getTag().equals("text_tv2") || this.textEditText.getTag().equals("text_tv3") || this.textEditText.getTag().equals("text_tv4");
                float dx = this.textEditText.getShadowDx();
                float dy = this.textEditText.getShadowDy();
                float radius = this.textEditText.getShadowRadius();
                int currentShadowColor = this.textEditText.getShadowColor();
                if (this.textEditText.getTag().equals("text_tv")) {
                    throw null;
                } else if (this.textEditText.getTag().equals("text_tv1")) {
                    throw null;
                } else if (this.textEditText.getTag().equals("text_tv2")) {
                    throw null;
                } else if (this.textEditText.getTag().equals("text_tv3")) {
                    throw null;
                } else if (this.textEditText.getTag().equals("text_tv4")) {
                    throw null;
                }
            }
        }

        // Hiding the keyboard needs the focused view's window token; with no focused view there is
        // nothing to hide, so the null check skips the call.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap, then crops it to the smallest rectangle holding
     * every pixel with non-zero alpha, or returns null when there is none. The view must be laid
     * out: Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0. The
     * scan reads each pixel with getPixel, so its cost grows with width times height; 1080 by 400
     * means 432,000 reads.
     */
    public final Bitmap captureTrimmedBitmap(View view) {
        // Tạo bitmap theo kích thước layout hiện tại
        Bitmap fullBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // view.draw paints the view and its children onto this canvas, so only what the view
        // itself draws, including any background, counts as content in the scan below.
        Canvas canvas = new Canvas(fullBitmap);
        view.draw(canvas);

        // Cắt bitmap theo vùng chữ
        int width = fullBitmap.getWidth();
        int height = fullBitmap.getHeight();
        // Bounds start inverted, top and left at the far edge and bottom and right at -1, so the
        // first visible pixel sets all four at once, and a bitmap with none leaves right below
        // left.
        int top = height, left = width, bottom = -1, right = -1;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // getPixel returns a signed ARGB int and the shift sign-extends, so the mask keeps
                // only the alpha byte. Example: 0x80FF0000 shifted gives 0xFFFFFF80, masked gives
                // 128, which counts as visible; a pixel with alpha 0 counts as empty whatever its
                // colour bytes are.
                int alpha = (fullBitmap.getPixel(x, y) >> 24) & 0xFF;
                if (alpha > 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }

        // The +1 makes the bounds inclusive: visible pixels from x 20 to 279 and y 10 to 89 give a
        // 260 by 80 crop at (20, 10). An opaque background drawn by the view makes every pixel
        // visible, and the crop is then the full view.
        if (right >= left && bottom >= top) {
            return Bitmap.createBitmap(fullBitmap, left, top, right - left + 1, bottom - top + 1);
        } else {
            // Null, with no exception, when nothing in the view has alpha; the save click stores
            // that null as it is.
            return null;
        }
    }


    /**
     * Back goes through the back dispatcher, whose default finishes this screen with no result.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Sets the screen up in a fixed order: inflate the layout, bind views, attach listeners, build
     * the font list and spinner, then give the shadow and size bars their starting values. Every
     * findViewById has to come after setContentView, since before it the activity has no views and
     * each lookup returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_effect);
        // Passed as both value and mask, so only that flag changes; it hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Tab indicators; the third is view3 for shadow and the fourth view4 for texture, while
        // the tabs are wired further down in the order size, colour, texture, shadow.
        sizePanel = findViewById(R.id.view1);
        colorPanel = findViewById(R.id.view2);
        shadowPanel = findViewById(R.id.view3);
        shaderPanel = findViewById(R.id.view4);

        // Bound in id order cv1 to cv10 only; each is later made visible by one specific swatch
        // case.
        colorSwatchView1 = findViewById(R.id.cv1);
        colorSwatchView2 = findViewById(R.id.cv2);
        colorSwatchView3 = findViewById(R.id.cv3);
        colorSwatchView4 = findViewById(R.id.cv4);
        colorSwatchView5 = findViewById(R.id.cv5);
        colorSwatchView6 = findViewById(R.id.cv6);
        colorSwatchView7 = findViewById(R.id.cv7);
        colorSwatchView8 = findViewById(R.id.cv8);
        colorSwatchView9 = findViewById(R.id.cv9);
        colorSwatchView10 = findViewById(R.id.cv10);

        // Texture markers shader1 to shader36; these do pair by number with the buttons sh1 to
        // sh36 bound further down.
        shaderView1 = findViewById(R.id.shader1);
        shaderView2 = findViewById(R.id.shader2);
        shaderView3 = findViewById(R.id.shader3);
        shaderView4 = findViewById(R.id.shader4);
        shaderView5 = findViewById(R.id.shader5);
        shaderView6 = findViewById(R.id.shader6);
        shaderView7 = findViewById(R.id.shader7);
        shaderView8 = findViewById(R.id.shader8);
        shaderView9 = findViewById(R.id.shader9);
        shaderView10 = findViewById(R.id.shader10);
        shaderView11 = findViewById(R.id.shader11);
        shaderView12 = findViewById(R.id.shader12);
        shaderView13 = findViewById(R.id.shader13);
        shaderView14 = findViewById(R.id.shader14);
        shaderView15 = findViewById(R.id.shader15);
        shaderView16 = findViewById(R.id.shader16);
        shaderView17 = findViewById(R.id.shader17);
        shaderView18 = findViewById(R.id.shader18);
        shaderView19 = findViewById(R.id.shader19);
        shaderView20 = findViewById(R.id.shader20);
        shaderView21 = findViewById(R.id.shader21);
        shaderView22 = findViewById(R.id.shader22);
        shaderView23 = findViewById(R.id.shader23);
        shaderView24 = findViewById(R.id.shader24);
        shaderView25 = findViewById(R.id.shader25);
        shaderView26 = findViewById(R.id.shader26);
        shaderView27 = findViewById(R.id.shader27);
        shaderView28 = findViewById(R.id.shader28);
        shaderView29 = findViewById(R.id.shader29);
        shaderView30 = findViewById(R.id.shader30);
        shaderView31 = findViewById(R.id.shader31);
        shaderView32 = findViewById(R.id.shader32);
        shaderView33 = findViewById(R.id.shader33);
        shaderView34 = findViewById(R.id.shader34);
        shaderView35 = findViewById(R.id.shader35);
        shaderView36 = findViewById(R.id.shader36);
        // Cast to EditText, so the inflated layout must hold an EditText under this id or the cast
        // throws ClassCastException at startup.
        this.textEditText = (EditText) findViewById(R.id.texteffect_tabtxt_demo);
        // Alignment, style and decoration buttons all share this activity as listener; onClick
        // tells them apart by id.
        this.alignLeftButton = (Button) findViewById(R.id.g1);
        this.alignLeftButton.setOnClickListener(this);
        this.alignCenterButton = (Button) findViewById(R.id.g2);
        this.alignCenterButton.setOnClickListener(this);
        this.alignRightButton = (Button) findViewById(R.id.g3);
        this.alignRightButton.setOnClickListener(this);
        this.boldButton = (Button) findViewById(R.id.bold);
        this.boldButton.setOnClickListener(this);
        this.italicButton = (Button) findViewById(R.id.italic);
        this.italicButton.setOnClickListener(this);
        this.underlineButton = (Button) findViewById(R.id.underline);
        this.underlineButton.setOnClickListener(this);
        this.strikeButton = (Button) findViewById(R.id.strike);
        this.strikeButton.setOnClickListener(this);
        // The opacity bar gets no starting progress here; swatch and picker clicks later set it to
        // 255.
        this.opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seek);
        this.backImageView = (ImageView) findViewById(R.id.ivBack);
        // Back and opacity go to separate listener objects built with this activity as argument,
        // not to onClick.
        this.backImageView.setOnClickListener(new BackClickListener(this));
        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        // The four tabs; their ids are not in the outer switch of onClick, so their clicks fall to
        // its default and are handled by the second-level switch.
        this.sizeLayout = (LinearLayout) findViewById(R.id.la_size);
        this.sizeLayout.setOnClickListener(this);
        this.colorLayout = (LinearLayout) findViewById(R.id.la_color);
        this.colorLayout.setOnClickListener(this);
        this.shaderLayout = (LinearLayout) findViewById(R.id.la_shader);
        this.shaderLayout.setOnClickListener(this);
        this.shadowLayout = (LinearLayout) findViewById(R.id.la_shadow);
        this.shadowLayout.setOnClickListener(this);
        // The cast types have to match the view types in the inflated layout: shader_rel is cast
        // to LinearLayout, the other three to RelativeLayout.
        this.topOptionLayout = (RelativeLayout) findViewById(R.id.top_option);
        this.shadowRelativeLayout = (RelativeLayout) findViewById(R.id.shadow_rel);
        this.colorRelativeLayout = (RelativeLayout) findViewById(R.id.color_rel);
        this.opacityRelativeLayout = (RelativeLayout) findViewById(R.id.opacity_rel);
        this.shaderRelativeLayout = (LinearLayout) findViewById(R.id.shader_rel);
        // The frame the save click captures; it fixes the region that is cropped, not the EditText
        // alone.
        this.textFrameLayout = (FrameLayout) findViewById(R.id.FLText);
        // List order is spinner order, so the order of these calls is the order the user sees.
        this.fontList = new ArrayList<>();
        // Asset paths inside the APK are case-sensitive, so each .TTF or .ttf suffix has to match
        // the stored file name exactly.
        CommonUtils.addFont(this, "font/f1.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f2.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f3.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f4.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f5.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f6.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f7.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f8.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f9.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f10.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f11.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f12.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f13.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f14.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f15.TTF", this.fontList);
        CommonUtils.addFont(this, "font/f16.ttf", this.fontList);
        CommonUtils.addFont(this, "font/f17.TTF", this.fontList);
        // The eighteenth font is loaded directly rather than through CommonUtils;
        // Typeface.createFromAsset throws a RuntimeException when the asset is not found, which
        // would stop onCreate.
        this.fontList.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.TTF"));
        this.fontSpinner = (Spinner) findViewById(R.id.spinnerFont);
        this.fontAdapter = new FontAdapter(this, this.fontList, "Font");
        this.gradientColorButton = (Button) findViewById(R.id.gradiend_color);
        this.gradientColorButton.setOnClickListener(this);
        // The adapter is set before the listener is attached; a Spinner reports its initial
        // selection once laid out, so FontSelectedListener can run for position 0 without a user
        // action.
        this.fontSpinner.setAdapter(this.fontAdapter);
        this.fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));

        // The no-texture button and the 36 numbered ones all go to onClick, where they reach the
        // innermost switch.
        this.noShaderButton = (Button) findViewById(R.id.sh);
        this.noShaderButton.setOnClickListener(this);
        this.shaderButton1 = (Button) findViewById(R.id.sh1);
        this.shaderButton1.setOnClickListener(this);
        this.shaderButton2 = (Button) findViewById(R.id.sh2);
        this.shaderButton2.setOnClickListener(this);
        this.shaderButton3 = (Button) findViewById(R.id.sh3);
        this.shaderButton3.setOnClickListener(this);
        this.shaderButton4 = (Button) findViewById(R.id.sh4);
        this.shaderButton4.setOnClickListener(this);
        this.shaderButton5 = (Button) findViewById(R.id.sh5);
        this.shaderButton5.setOnClickListener(this);
        this.shaderButton6 = (Button) findViewById(R.id.sh6);
        this.shaderButton6.setOnClickListener(this);
        this.shaderButton7 = (Button) findViewById(R.id.sh7);
        this.shaderButton7.setOnClickListener(this);
        this.shaderButton8 = (Button) findViewById(R.id.sh8);
        this.shaderButton8.setOnClickListener(this);
        this.shaderButton9 = (Button) findViewById(R.id.sh9);
        this.shaderButton9.setOnClickListener(this);
        this.shaderButton10 = (Button) findViewById(R.id.sh10);
        this.shaderButton10.setOnClickListener(this);
        this.shaderButton11 = (Button) findViewById(R.id.sh11);
        this.shaderButton11.setOnClickListener(this);
        this.shaderButton12 = (Button) findViewById(R.id.sh12);
        this.shaderButton12.setOnClickListener(this);
        this.shaderButton13 = (Button) findViewById(R.id.sh13);
        this.shaderButton13.setOnClickListener(this);
        this.shaderButton14 = (Button) findViewById(R.id.sh14);
        this.shaderButton14.setOnClickListener(this);
        this.shaderButton15 = (Button) findViewById(R.id.sh15);
        this.shaderButton15.setOnClickListener(this);
        this.shaderButton16 = (Button) findViewById(R.id.sh16);
        this.shaderButton16.setOnClickListener(this);
        this.shaderButton17 = (Button) findViewById(R.id.sh17);
        this.shaderButton17.setOnClickListener(this);
        this.shaderButton18 = (Button) findViewById(R.id.sh18);
        this.shaderButton18.setOnClickListener(this);
        this.shaderButton19 = (Button) findViewById(R.id.sh19);
        this.shaderButton19.setOnClickListener(this);
        this.shaderButton20 = (Button) findViewById(R.id.sh20);
        this.shaderButton20.setOnClickListener(this);
        this.shaderButton21 = (Button) findViewById(R.id.sh21);
        this.shaderButton21.setOnClickListener(this);
        this.shaderButton22 = (Button) findViewById(R.id.sh22);
        this.shaderButton22.setOnClickListener(this);
        this.shaderButton23 = (Button) findViewById(R.id.sh23);
        this.shaderButton23.setOnClickListener(this);
        this.shaderButton24 = (Button) findViewById(R.id.sh24);
        this.shaderButton24.setOnClickListener(this);
        this.shaderButton25 = (Button) findViewById(R.id.sh25);
        this.shaderButton25.setOnClickListener(this);
        this.shaderButton26 = (Button) findViewById(R.id.sh26);
        this.shaderButton26.setOnClickListener(this);
        this.shaderButton27 = (Button) findViewById(R.id.sh27);
        this.shaderButton27.setOnClickListener(this);
        this.shaderButton28 = (Button) findViewById(R.id.sh28);
        this.shaderButton28.setOnClickListener(this);
        this.shaderButton29 = (Button) findViewById(R.id.sh29);
        this.shaderButton29.setOnClickListener(this);
        this.shaderButton30 = (Button) findViewById(R.id.sh30);
        this.shaderButton30.setOnClickListener(this);
        this.shaderButton31 = (Button) findViewById(R.id.sh31);
        this.shaderButton31.setOnClickListener(this);
        this.shaderButton32 = (Button) findViewById(R.id.sh32);
        this.shaderButton32.setOnClickListener(this);
        this.shaderButton33 = (Button) findViewById(R.id.sh33);
        this.shaderButton33.setOnClickListener(this);
        this.shaderButton34 = (Button) findViewById(R.id.sh34);
        this.shaderButton34.setOnClickListener(this);
        this.shaderButton35 = (Button) findViewById(R.id.sh35);
        this.shaderButton35.setOnClickListener(this);
        this.shaderButton36 = (Button) findViewById(R.id.sh36);
        this.shaderButton36.setOnClickListener(this);
        // Shadow colour button and save icon also route through onClick.
        this.shadowColorButton = (Button) findViewById(R.id.sd_color);
        this.shadowColorButton.setOnClickListener(this);
        this.saveImageView = (ImageView) findViewById(R.id.ivSave);
        this.saveImageView.setOnClickListener(this);
        this.shadowSeekBar = (SeekBar) findViewById(R.id.shadow_seekBar);
        // Progress 1 is set before the listener is attached, so ShadowSeekListener is not called
        // for it; whatever that listener does with progress happens only once the user moves the
        // bar.
        this.shadowSeekBar.setProgress(1);
        this.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        this.sizeSeekBar = (SeekBar) findViewById(R.id.size_seek);
        // The maximum is set before the progress because setProgress clamps to the current
        // maximum; the range becomes 0..70 and starts at 30, matching sizeValue. The listener
        // comes last, so the start value is not reported.
        this.sizeSeekBar.setMax(70);
        this.sizeSeekBar.setProgress(30);
        this.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
    }

    /**
     * Rebuilds the EditText content from its plain string, so all spans and styling inside the
     * text are dropped, then writes the copy back. Each colour path outside textclr mode calls it
     * with the chosen colour, right after applyShaderDrawable with the no-texture name. It
     * compares the EditText tag first, so the view needs a non-null tag.
     */
    public void refreshTextSpans(int color) {
        SpannableString text = new SpannableString(this.textEditText.getText().toString());
        if (this.textEditText.getTag().equals("text_tv")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv1")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv2")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv3")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv4")) {
            throw null;
        }
        // subSequence over the full length yields a CharSequence of the whole copy; setText
        // replaces the entire content and fires any TextWatchers on the EditText.
        SpannableStringBuilder textBuilder = new SpannableStringBuilder().append(text);
        this.textEditText.setText(textBuilder.subSequence(0, textBuilder.length()));
        SpannableStringBuilder textBuilder3 = new SpannableStringBuilder().append(text);
        this.textEditText.setText(textBuilder3.subSequence(0, textBuilder3.length()));
    }

    /**
     * drawableName is a drawable such as "sh1", or the literal text "null" for no texture.
     * Like refreshTextSpans, this writes back a copy of the text without spans.
     */
    public void applyShaderDrawable(String drawableName) {
        // As in refreshTextSpans, the string copy carries no spans and getTag() must not be null
        // for the comparisons that follow.
        SpannableString text = new SpannableString(this.textEditText.getText().toString());
        if (this.textEditText.getTag().equals("text_tv")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv1")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv2")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv3")) {
            throw null;
        } else if (this.textEditText.getTag().equals("text_tv4")) {
            throw null;
        }
        // Compared with the four-letter text null, not a null reference; passing a Java null here
        // would throw NullPointerException from equals.
        if (!drawableName.equals("null")) {
            BitmapShader bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(drawableName, "drawable", getPackageName())), TileMode.MIRROR, TileMode.MIRROR);
        }
        // Writing back the span-free copy replaces whatever spans the text had, whichever name was
        // passed.
        SpannableStringBuilder textBuilder = new SpannableStringBuilder().append(text);
        this.textEditText.setText(textBuilder.subSequence(0, textBuilder.length()));
    }

    /**
     * Dispatches by view id through three nested switches: the outer one handles style toggles,
     * swatches, picker, gradient, save and shadow colour; its default holds alignment and the
     * tabs; that switch's default holds the 37 texture buttons. An id none of the three levels
     * lists does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Style bits are NORMAL 0, BOLD 1, ITALIC 2, BOLD_ITALIC 3. Bold 1 goes to normal;
            // bold italic 3 is rebuilt as normal and then gains ITALIC, giving 2; anything else
            // gains the bold bit, so italic 2 becomes 3 and normal 0 becomes 1.
            case R.id.bold:
                if (this.textEditText.getTypeface().getStyle() == Typeface.BOLD) {
                    this.textEditText.setTypeface(Typeface.create(this.textEditText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (this.textEditText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                    // The two calls are ordered: the first resets to a normal typeface, the second
                    // reads that typeface's style, now 0, and ORs in ITALIC.
                    this.textEditText.setTypeface(Typeface.create(this.textEditText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    this.textEditText.setTypeface(this.textEditText.getTypeface(), this.textEditText.getTypeface().getStyle() | Typeface.ITALIC);
                } else {
                    this.textEditText.setTypeface(this.textEditText.getTypeface(), this.textEditText.getTypeface().getStyle() | Typeface.BOLD);
                }
                // Bold can change the text width, so besides a redraw a new measure is requested.
                this.textEditText.invalidate();
                this.textEditText.requestLayout();
                break;
            // Button c1 shows marker colorSwatchView3, not colorSwatchView1. Ids and markers are
            // not paired by number, so check this table before adding a colour. Every colour here
            // is fully opaque: any int from -16777216 to -1 has 0xFF in its top byte.
            case R.id.c1:
                // Every marker is set each time, not just the previous one, so the old selection
                // need not be known and exactly one of the ten ends up visible.
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.VISIBLE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                // Called before any paint change; it may hide the keyboard, and when the whole
                // text is covered or the view is unfocused it returns early.
                resetSelection();
                // setProgress(255) calls OpacitySeekListener.onProgressChanged with fromUser false
                // when the bar held another value, and this happens before the new colour is set
                // below.
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    // A paint draws from its shader when one is set, so a texture or gradient is
                    // removed before setTextColor; without this step the new colour would not
                    // show.
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    // setTextColor with an int sets the colour for every view state, replacing any
                    // colour state list the inflated layout gave the view.
                    this.textEditText.setTextColor(Color.RED);
                } else {
                    // Outside textclr mode the paint is not touched: the text is rewritten plain
                    // by applyShaderDrawable with the no-texture name and then by
                    // refreshTextSpans.
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.RED);
                }
                // Stored after applying, so selectedColor tracks the last swatch on both paths.
                this.selectedColor = Color.RED;
                break;
            // Button c2 shows colorSwatchView4.
            case R.id.c2:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.VISIBLE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    // Color.GREEN is 0xFF00FF00; each swatch case writes its colour three times,
                    // in the paint path, the span path and selectedColor, so a change has to touch
                    // all three lines.
                    this.textEditText.setTextColor(Color.GREEN);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.GREEN);
                }
                this.selectedColor = Color.GREEN;
                break;
            // Button c3 shows colorSwatchView5.
            case R.id.c3:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.VISIBLE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                // Markers, selection, opacity and paint are handled in the same order in every
                // swatch case; copying a case for a new colour keeps that order.
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    this.textEditText.setTextColor(Color.BLUE);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.BLUE);
                }
                this.selectedColor = Color.BLUE;
                break;
            // Button c4 shows colorSwatchView6.
            case R.id.c4:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.VISIBLE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    // Color.YELLOW is 0xFFFFFF00, full red and green with no blue.
                    this.textEditText.setTextColor(Color.YELLOW);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.YELLOW);
                }
                this.selectedColor = Color.YELLOW;
                break;
            // Button c5 shows colorSwatchView1.
            case R.id.c5:
                this.colorSwatchView1.setVisibility(View.VISIBLE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    // White is also selectedColor's starting value, so this swatch restores the
                    // colour the screen starts with.
                    this.textEditText.setTextColor(Color.WHITE);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.WHITE);
                }
                this.selectedColor = Color.WHITE;
                break;
            // Button c6 shows colorSwatchView2.
            case R.id.c6:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.VISIBLE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    this.textEditText.setTextColor(Color.BLACK);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(Color.BLACK);
                }
                this.selectedColor = Color.BLACK;
                break;
            // Button c11 shows colorSwatchView7; c12, c13 and c14 follow on to markers 8, 9 and
            // 10.
            case R.id.c11:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.VISIBLE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    // The colour is a literal ARGB int written in decimal; its three uses in this
                    // case must stay equal.
                    this.textEditText.setTextColor(-1702802);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(-1702802);
                }
                this.selectedColor = -1702802;
                break;
            case R.id.c12:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.VISIBLE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    this.textEditText.setTextColor(-223198);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(-223198);
                }
                this.selectedColor = -223198;
                break;
            case R.id.c13:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.VISIBLE);
                this.colorSwatchView10.setVisibility(View.GONE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    this.textEditText.setTextColor(-5366888);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(-5366888);
                }
                this.selectedColor = -5366888;
                break;
            case R.id.c14:
                this.colorSwatchView1.setVisibility(View.GONE);
                this.colorSwatchView2.setVisibility(View.GONE);
                this.colorSwatchView3.setVisibility(View.GONE);
                this.colorSwatchView4.setVisibility(View.GONE);
                this.colorSwatchView5.setVisibility(View.GONE);
                this.colorSwatchView6.setVisibility(View.GONE);
                this.colorSwatchView7.setVisibility(View.GONE);
                this.colorSwatchView8.setVisibility(View.GONE);
                this.colorSwatchView9.setVisibility(View.GONE);
                this.colorSwatchView10.setVisibility(View.VISIBLE);
                resetSelection();
                this.opacitySeekBar.setProgress(255);
                if (this.colorMode.equals("textclr")) {
                    this.textEditText.getPaint().setShader(null);
                    this.textEditText.postInvalidate();
                    this.textEditText.requestLayout();
                    this.textEditText.setTextColor(-16238219);
                } else {
                    applyShaderDrawable("null");
                    refreshTextSpans(-16238219);
                }
                this.selectedColor = -16238219;
                break;
            // The picker opens only in textclr mode, seeded from the EditText's current colour;
            // there is no marker change and no opacity reset until the user confirms.
            case R.id.colorpicker:
                resetSelection();
                if (this.colorMode.equals("textclr")) {
                    // The seed is read fresh from the view, so a colour set by any other route
                    // shows as the dialog's start colour.
                    this.selectedColor = this.textEditText.getCurrentTextColor();
                    // AmbilWarnaDialog calls onOk with the chosen colour or onCancel; nothing on
                    // the screen changes until onOk runs.
                    new AmbilWarnaDialog(this, this.selectedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // colorMode is tested again inside the callback because its value is
                            // read when the user confirms, not when the dialog opened.
                            if (Act_TextEffect.this.colorMode.equals("textclr")) {
                                // As with the swatches, a texture or gradient is cleared so that
                                // the picked colour shows.
                                Act_TextEffect.this.textEditText.getPaint().setShader(null);
                                Act_TextEffect.this.textEditText.postInvalidate();
                                Act_TextEffect.this.textEditText.requestLayout();
                                Act_TextEffect.this.textEditText.setTextColor(color);
                            } else {
                                Act_TextEffect.this.applyShaderDrawable("null");
                                Act_TextEffect.this.refreshTextSpans(color);
                            }
                            // Unlike the swatches, the opacity bar is reset after the colour is
                            // applied, and no swatch marker changes, so the last swatch marker
                            // stays visible.
                            Act_TextEffect.this.selectedColor = color;
                            Act_TextEffect.this.opacitySeekBar.setProgress(255);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    }).show();
                    // This break sits inside the if, so in textclr mode control never reaches the
                    // tag comparisons below it.
                    break;
                }
                if (!this.textEditText.getTag().equals("text_tv") && !this.textEditText.getTag().equals("text_tv1")
                        && !this.textEditText.getTag().equals("text_tv2") && !this.textEditText.getTag().equals("text_tv3")) {
                    this.textEditText.getTag().equals("text_tv4");
                }
                throw null;
            // Picks linear, radial or sweep at random, sized to the EditText, and puts it on the
            // paint; selection, markers, opacity and colorMode are left alone.
            case R.id.gradiend_color:
                this.viewWidth = this.textEditText.getWidth();
                this.viewHeight = this.textEditText.getHeight();
                this.gradientHelper = new GradientHelper(this, new Point(this.viewWidth, this.viewHeight));
                // nextInt(3) gives 0, 1 or 2 with equal chance: 0 builds a linear gradient, 1
                // radial, 2 sweep.
                int randomInt = random.nextInt(3);
                if (randomInt == 0) {
                    this.gradientShader = this.gradientHelper.linearShader();
                } else if (randomInt == 1) {
                    this.gradientShader = this.gradientHelper.radialShader();
                } else {
                    this.gradientShader = this.gradientHelper.sweepShader();
                }
                // The software layer is set before the gradient goes onto the paint, the same order
                // the texture buttons use.
                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The gradient takes the paint's single shader slot, replacing any texture; the
                // text colour stays set, and its alpha still applies to what the shader draws.
                this.textEditText.getPaint().setShader(this.gradientShader);
                break;
            // Focus and composing text are cleared first so the caret, selection highlight and
            // input-method underline are not drawn into the capture; saving happens only when the
            // text is non-empty.
            case R.id.ivSave:
                this.textEditText.clearFocus();
                this.textEditText.clearComposingText();
                // isEmpty tests the plain string, so a text made only of spaces passes and is
                // captured.
                if (!this.textEditText.getText().toString().isEmpty()) {
                    capturedBitmap = captureTrimmedBitmap(this.textFrameLayout);
                    // The bitmap travels through the static field, not
                    // the result Intent, so the caller has to read capturedBitmap and be ready for
                    // it to be null.
                    this.setResult(RESULT_OK);
                    // finish() follows setResult directly, and the return skips the error branch
                    // below.
                    this.finish();
                    return;
                }
                // setError shows an error popup on the EditText and the screen stays open for
                // another try.
                this.textEditText.setError("Please Enter Text");
                break;
            // Mirror of bold with the bits swapped: italic 2 goes to normal, bold italic 3 becomes
            // bold 1, anything else gains ITALIC, so bold 1 becomes 3.
            case R.id.italic:
                if (this.textEditText.getTypeface().getStyle() == Typeface.ITALIC) {
                    this.textEditText.setTypeface(Typeface.create(this.textEditText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                } else if (this.textEditText.getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                    this.textEditText.setTypeface(Typeface.create(this.textEditText.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                    this.textEditText.setTypeface(this.textEditText.getTypeface(), this.textEditText.getTypeface().getStyle() | Typeface.BOLD);
                } else {
                    this.textEditText.setTypeface(this.textEditText.getTypeface(), this.textEditText.getTypeface().getStyle() | Typeface.ITALIC);
                }
                // No explicit invalidate or requestLayout here, unlike bold; TextView.setTypeface
                // schedules its own redraw when the typeface changes.
                break;
            // The dialog is seeded with the view's current shadow colour in textshadow mode,
            // otherwise with the stored shadowColor.
            case R.id.sd_color:
                if (this.shadowMode.equals("textshadow")) {
                    this.shadowColor = this.textEditText.getShadowColor();
                }
                new AmbilWarnaDialog(this, this.shadowColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // resetSelection runs only once the user confirms, so cancelling leaves
                        // caret and keyboard as they were.
                        Act_TextEffect.this.resetSelection();
                        if (Act_TextEffect.this.shadowMode.equals("textshadow")) {
                            // Radius and offsets are read back and reused, so only the colour
                            // changes. Paint removes the shadow layer when the radius is 0, so a
                            // colour picked while the radius is 0 draws no shadow.
                            Act_TextEffect.this.textEditText.setShadowLayer(Act_TextEffect.this.textEditText.getShadowRadius(), Act_TextEffect.this.textEditText.getShadowDx(), Act_TextEffect.this.textEditText.getShadowDy(), color);
                            Act_TextEffect.this.shadowColor = color;
                        }
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }
                }).show();
                break;
            case R.id.strike:
                // Toggles one bit and keeps every other paint flag.
                if ((this.textEditText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != Paint.STRIKE_THRU_TEXT_FLAG) {
                    // STRIKE_THRU_TEXT_FLAG is 0x10: flags 0x101 become 0x111 here, and a second
                    // click masks them back to 0x101.
                    this.textEditText.setPaintFlags(this.textEditText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                }
                this.textEditText.setPaintFlags(this.textEditText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case R.id.underline:
                // Same toggle with UNDERLINE_TEXT_FLAG, 0x08: flags 0x101 become 0x109, and the
                // next click returns them to 0x101.
                if ((this.textEditText.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != Paint.UNDERLINE_TEXT_FLAG) {
                    this.textEditText.setPaintFlags(this.textEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    break;
                }
                this.textEditText.setPaintFlags(this.textEditText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                break;
            default:
                // Second level, reached for every id the outer switch lacks; it holds alignment
                // and the four tabs.
                switch (id) {
                    case R.id.g1:
                        // setGravity replaces the whole value, so any vertical gravity from the
                        // inflated layout is dropped; TextView adds TOP by itself when no vertical
                        // bits are given.
                        this.textEditText.setGravity(Gravity.LEFT);
                        break;
                    case R.id.g2:
                        // CENTER_HORIZONTAL centres lines across only; vertical placement follows
                        // the same rule as in the left case.
                        this.textEditText.setGravity(Gravity.CENTER_HORIZONTAL);
                        break;
                    case R.id.g3:
                        this.textEditText.setGravity(Gravity.RIGHT);
                        break;
                    // Shows the colour indicator, hides the other indicators and panels, then
                    // toggles the colour panel: a first click shows it, a second hides it, while
                    // the indicator stays on.
                    case R.id.la_color:
                        this.sizePanel.setVisibility(View.GONE);
                        this.colorPanel.setVisibility(View.VISIBLE);
                        this.shadowPanel.setVisibility(View.GONE);
                        this.shaderPanel.setVisibility(View.GONE);
                        this.topOptionLayout.setVisibility(View.GONE);
                        this.opacityRelativeLayout.setVisibility(View.GONE);
                        this.shaderRelativeLayout.setVisibility(View.GONE);
                        this.shadowRelativeLayout.setVisibility(View.GONE);
                        if (this.colorRelativeLayout.getVisibility() != View.VISIBLE) {
                            this.colorRelativeLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        this.colorRelativeLayout.setVisibility(View.GONE);
                        break;
                    // Same pattern for the texture tab, toggling shaderRelativeLayout.
                    case R.id.la_shader:
                        this.sizePanel.setVisibility(View.GONE);
                        this.colorPanel.setVisibility(View.GONE);
                        this.shadowPanel.setVisibility(View.GONE);
                        this.shaderPanel.setVisibility(View.VISIBLE);
                        this.opacityRelativeLayout.setVisibility(View.GONE);
                        this.topOptionLayout.setVisibility(View.GONE);
                        this.colorRelativeLayout.setVisibility(View.GONE);
                        this.shadowRelativeLayout.setVisibility(View.GONE);
                        if (this.shaderRelativeLayout.getVisibility() != View.VISIBLE) {
                            this.shaderRelativeLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        this.shaderRelativeLayout.setVisibility(View.GONE);
                        break;
                    // Same pattern for the shadow tab, toggling shadowRelativeLayout.
                    case R.id.la_shadow:
                        this.sizePanel.setVisibility(View.GONE);
                        this.colorPanel.setVisibility(View.GONE);
                        this.shadowPanel.setVisibility(View.VISIBLE);
                        this.shaderPanel.setVisibility(View.GONE);
                        this.opacityRelativeLayout.setVisibility(View.GONE);
                        this.topOptionLayout.setVisibility(View.GONE);
                        this.colorRelativeLayout.setVisibility(View.GONE);
                        this.shaderRelativeLayout.setVisibility(View.GONE);
                        if (this.shadowRelativeLayout.getVisibility() != View.VISIBLE) {
                            this.shadowRelativeLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        this.shadowRelativeLayout.setVisibility(View.GONE);
                        break;
                    // The size tab toggles topOptionLayout and opacityRelativeLayout together:
                    // hidden becomes shown and shown becomes hidden. The unconditional VISIBLE set
                    // on the opacity panel first is overridden when the tab closes.
                    case R.id.la_size:
                        this.sizePanel.setVisibility(View.VISIBLE);
                        this.colorPanel.setVisibility(View.GONE);
                        this.shadowPanel.setVisibility(View.GONE);
                        this.shaderPanel.setVisibility(View.GONE);
                        this.colorRelativeLayout.setVisibility(View.GONE);
                        this.opacityRelativeLayout.setVisibility(View.VISIBLE);
                        this.shaderRelativeLayout.setVisibility(View.GONE);
                        this.shadowRelativeLayout.setVisibility(View.GONE);
                        if (this.topOptionLayout.getVisibility() != View.VISIBLE) {
                            this.topOptionLayout.setVisibility(View.VISIBLE);
                            this.opacityRelativeLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        this.topOptionLayout.setVisibility(View.GONE);
                        this.opacityRelativeLayout.setVisibility(View.GONE);
                        break;
                    default:
                        // Third level: the texture buttons.
                        switch (id) {
                            // Removes the texture: in textshader mode the paint shader becomes
                            // null, otherwise applyShaderDrawable receives the no-texture name.
                            case R.id.sh:
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("null");
                                    break;
                                }
                                // The layer type is set before clearing, as when a texture is put
                                // on; clearing the shader does not return the view to any earlier
                                // layer type.
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(null);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Texture 1: shaderView1 becomes visible and the other 35 markers
                            // gone, drawable sh1 is decoded, resetSelection runs, then either the
                            // paint shader is set or applyShaderDrawable gets the name sh1. Each
                            // numbered case repeats this with its own number.
                            case R.id.sh1: {
                                this.shaderView1.setVisibility(View.VISIBLE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                // MIRROR on both axes reflects the bitmap at each edge instead of
                                // repeating it: with a bitmap 100 px wide, x 150 samples column
                                // 49, since 100..199 runs back from 99 to 0.
                                BitmapShader shader1 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh1), TileMode.MIRROR, TileMode.MIRROR);
                                // The bitmap is decoded before resetSelection and before the mode
                                // check, so it is created on every click of this button.
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh1");
                                    break;
                                }
                                // Every path in this switch that puts a shader on the paint sets
                                // this layer type first.
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                // The shader sits on the EditText's own TextPaint and stays until
                                // a swatch, the picker, the gradient button or another texture
                                // button replaces it.
                                this.textEditText.getPaint().setShader(shader1);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // The name string handed to applyShaderDrawable is resolved at run
                            // time by getIdentifier, while R.drawable.sh2 is checked at compile
                            // time, so the two must be renamed together; the compiler checks only
                            // the R reference.
                            case R.id.sh2: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.VISIBLE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                // decodeResource scales by density: a drawable in a 160 dpi folder
                                // shown on a 480 dpi screen comes back three times larger, 64 px
                                // becoming 192 px, which sets how large the texture looks on the
                                // text.
                                BitmapShader shader2 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh2), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh2");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader2);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // Cases sh1 to sh9 are braced; from sh10 on they are not, so those
                            // shaderN locals share one switch scope and each name must stay
                            // distinct.
                            case R.id.sh3: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.VISIBLE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                BitmapShader shader3 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh3), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh3");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader3);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // A software layer makes the view draw into an off-screen bitmap on
                            // the CPU; it stays in force after this click.
                            case R.id.sh4: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.VISIBLE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                BitmapShader shader4 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh4), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh4");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader4);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // Choosing a texture discards a gradient, since the paint has one
                            // shader slot; the gradient object in gradientShader is not put back
                            // later.
                            case R.id.sh5: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.VISIBLE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                BitmapShader shader5 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh5), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh5");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader5);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // Bold, italic, underline, strike and alignment do not touch the paint
                            // shader, so the texture survives them.
                            case R.id.sh6: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.VISIBLE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                BitmapShader shader6 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh6), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh6");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader6);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // A swatch click after this texture removes it in textclr mode,
                            // because swatches set the paint shader to null before setting the
                            // colour.
                            case R.id.sh7: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.VISIBLE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);

                                BitmapShader shader7 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh7), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh7");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader7);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // The shader samples in the view's canvas coordinates, so moving or
                            // resizing the text changes which part of the texture falls on each
                            // glyph.
                            case R.id.sh8: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.VISIBLE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader8 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh8), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh8");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader8);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // Save captures the frame with view.draw, which paints through the
                            // same TextPaint, so the texture is in the saved bitmap.
                            case R.id.sh9: {
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.VISIBLE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader9 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh9), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh9");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader9);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                            }
                            break;
                            // resetSelection returns early, without hiding the keyboard, when the
                            // EditText is unfocused or its whole text is selected; the texture is
                            // applied either way.
                            case R.id.sh10:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.VISIBLE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader10 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh10), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh10");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader10);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // In the other shaderMode the marker still moves although the paint
                            // does not get this texture; marker state follows the click, not the
                            // drawing path.
                            case R.id.sh11:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.VISIBLE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader11 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh11), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh11");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader11);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Adding texture 37 takes a drawable, a marker view and a button in
                            // the layout, two fields, two findViewById lines and a listener line
                            // in onCreate, a case like this one, and a GONE line for the new
                            // marker in every other case.
                            case R.id.sh12:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.VISIBLE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader12 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh12), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh12");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader12);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Clicking the same texture twice decodes it again and sets an equal
                            // shader, so the screen looks the same.
                            case R.id.sh13:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.VISIBLE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader13 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh13), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh13");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader13);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Each sh drawable has to be a raster image: decodeResource returns
                            // null for a resource it cannot decode as a bitmap, and no shader can
                            // be built from null.
                            case R.id.sh14:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.VISIBLE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader14 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh14), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh14");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader14);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Each marker is set explicitly rather than tracking the previous one,
                            // which costs 36 calls per click but means two texture markers are
                            // never left on together.
                            case R.id.sh15:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.VISIBLE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader15 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh15), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh15");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader15);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Textures and swatch colours are separate selections: this click
                            // changes no colour swatch marker and not selectedColor, though the
                            // texture now hides the colour.
                            case R.id.sh16:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.VISIBLE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader16 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh16), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh16");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader16);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // The text colour's alpha still applies under a shader, so text drawn
                            // at reduced alpha shows this texture at that alpha too.
                            case R.id.sh17:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.VISIBLE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader17 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh17), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh17");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader17);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Mirroring places each copy against its own reflected edge, so
                            // neighbouring tiles join without a seam even when the image's left
                            // and right edges differ.
                            case R.id.sh18:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.VISIBLE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader18 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh18), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh18");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader18);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // The button with id sh is the way back to plain colour in textshader
                            // mode, besides the swatches and the picker.
                            case R.id.sh19:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.VISIBLE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader19 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh19), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh19");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader19);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // When shaderMode is not textshader the case ends after
                            // applyShaderDrawable, and the layer type and paint shader keep
                            // whatever they had.
                            case R.id.sh20:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.VISIBLE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader20 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh20), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh20");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader20);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // getPaint() returns the view's live TextPaint, so setShader affects
                            // every later draw; invalidate below schedules the next one.
                            case R.id.sh21:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.VISIBLE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader21 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh21), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh21");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader21);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh22:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.VISIBLE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader22 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh22), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh22");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader22);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // Each click allocates a new bitmap for the texture; the previous
                            // shader and its bitmap are simply released when replaced.
                            case R.id.sh23:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.VISIBLE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader23 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh23), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh23");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader23);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh24:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.VISIBLE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader24 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh24), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh24");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader24);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh25:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.VISIBLE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader25 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh25), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh25");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader25);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh26:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.VISIBLE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader26 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh26), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh26");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader26);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh27:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.VISIBLE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader27 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh27), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh27");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader27);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh28:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.VISIBLE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader28 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh28), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh28");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader28);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh29:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.VISIBLE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader29 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh29), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh29");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader29);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh30:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.VISIBLE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader30 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh30), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh30");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader30);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh31:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.VISIBLE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader31 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh31), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh31");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader31);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh32:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.VISIBLE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader32 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh32), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh32");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader32);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh33:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.VISIBLE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader33 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh33), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh33");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader33);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh34:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.VISIBLE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader34 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh34), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh34");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader34);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            case R.id.sh35:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.VISIBLE);
                                this.shaderView36.setVisibility(View.GONE);
                                BitmapShader shader35 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh35), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh35");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader35);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                            // The last numbered texture, whose marker shaderView36 is the one left
                            // visible; the unnumbered button sh is handled at the top of this
                            // switch.
                            case R.id.sh36:
                                this.shaderView1.setVisibility(View.GONE);
                                this.shaderView2.setVisibility(View.GONE);
                                this.shaderView3.setVisibility(View.GONE);
                                this.shaderView4.setVisibility(View.GONE);
                                this.shaderView5.setVisibility(View.GONE);
                                this.shaderView6.setVisibility(View.GONE);
                                this.shaderView7.setVisibility(View.GONE);
                                this.shaderView8.setVisibility(View.GONE);
                                this.shaderView9.setVisibility(View.GONE);
                                this.shaderView10.setVisibility(View.GONE);
                                this.shaderView11.setVisibility(View.GONE);
                                this.shaderView12.setVisibility(View.GONE);
                                this.shaderView13.setVisibility(View.GONE);
                                this.shaderView14.setVisibility(View.GONE);
                                this.shaderView15.setVisibility(View.GONE);
                                this.shaderView16.setVisibility(View.GONE);
                                this.shaderView17.setVisibility(View.GONE);
                                this.shaderView18.setVisibility(View.GONE);
                                this.shaderView19.setVisibility(View.GONE);
                                this.shaderView20.setVisibility(View.GONE);
                                this.shaderView21.setVisibility(View.GONE);
                                this.shaderView22.setVisibility(View.GONE);
                                this.shaderView23.setVisibility(View.GONE);
                                this.shaderView24.setVisibility(View.GONE);
                                this.shaderView25.setVisibility(View.GONE);
                                this.shaderView26.setVisibility(View.GONE);
                                this.shaderView27.setVisibility(View.GONE);
                                this.shaderView28.setVisibility(View.GONE);
                                this.shaderView29.setVisibility(View.GONE);
                                this.shaderView30.setVisibility(View.GONE);
                                this.shaderView31.setVisibility(View.GONE);
                                this.shaderView32.setVisibility(View.GONE);
                                this.shaderView33.setVisibility(View.GONE);
                                this.shaderView34.setVisibility(View.GONE);
                                this.shaderView35.setVisibility(View.GONE);
                                this.shaderView36.setVisibility(View.VISIBLE);
                                BitmapShader shader36 = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh36), TileMode.MIRROR, TileMode.MIRROR);
                                resetSelection();
                                if (!this.shaderMode.equals("textshader")) {
                                    applyShaderDrawable("sh36");
                                    break;
                                }
                                this.textEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                this.textEditText.getPaint().setShader(shader36);
                                this.textEditText.invalidate();
                                this.textEditText.requestLayout();
                                break;
                        }
                }
                // Ends the outer default branch once the second-level switch has run.
                break;
        }
    }
}
