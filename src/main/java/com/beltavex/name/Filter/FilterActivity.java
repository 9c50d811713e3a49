/*
 * Runs a photo editing screen: the image whose path arrives in the "imagePath" extra is decoded,
 * kept in ImageHolder.imageBitmap and shown in displayImage inside mainFrame. Clicks on the effect
 * thumbnails set a colour matrix filter on displayImage, and the flip and rotate buttons change
 * its view transforms. The text tab opens Act_TextEffect, whose result comes back through
 * onActivityResult as a StickerView layered over the image in mainFrame. onActivityResult also
 * redisplays images that other screens leave in ImageHolder or ImageStore. Saving draws all of
 * mainFrame into a new bitmap, trims its transparent margin, writes it as a JPEG to external
 * storage and then hands off to the ad code.
 */
package com.beltavex.name.Filter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;

import com.beltavex.name.Filter.TextDemo_New.Act_TextEffect;
import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.view.HorizontalListView;

import listeners.EffectItemClickListener;
import listeners.MainFrameTouchListener;
import listeners.SaveCompleteCallback;
import listeners.StickerClickListener;
import listeners.StickerOperationListener;

import callbacks.EditStateListener;

import base.BaseActivity;

import model.ThemeItem;

import effects.EffectUtils;

import editor.ImageHolder;
import editor.ThemeAdapter;

import sticker.StickerView;

import texture.TextureHelper;

import storage.ImageStore;

import utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the click listener for every tab, button and effect thumbnail that onCreate wires up, so
 * onClick tells them apart only by view id. A view whose id matches no case falls through the
 * switch, and nothing happens.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // Runs once, when the class is initialised and before any instance exists. If the
        // NativeImageProcessor library cannot be found, the load throws UnsatisfiedLinkError and
        // the activity cannot be created.
        System.loadLibrary("NativeImageProcessor");
    }
    /**
     * Each flag is true while the next click on its button should flip the image, and false while
     * the next click should flip it back. Both start true, so the first click flips.
     */
    public boolean Hflip = true,Vflip = true;
    public LinearLayout effectTab,textTab,cropTab,stickerTab,rotateLeftButton,rotateRightButton,flipHorizontalButton,flipVerticalButton,stickerListLayout,stickerContainer,effectListLayout;
    /**
     * In onCreate each thumbnail gets the same filter that a click on it later applies to
     * displayImage, so the thumbnail previews its effect. effectOriginalView carries the identity
     * matrix.
     */
    public ImageView effectOriginalView,effect1View,effect2View,effect3View,effect4View,effect5View,effect6View,effect7View,effect8View,effect9View,effect10View,effect11View,effect12View,
            effect13View,effect14View,effect15View,effect16View,effect17View,effect18View,effect19View,effect20View,effect21View,effect22View,displayImage,saveButton,backButton;

    public ThemeAdapter themeAdapter;
    public TextureHelper textureHelper;
    public HorizontalScrollView stickerScrollView;
    public View effectMarker,textMarker,stickerMarker,flipHorizontalMarker,flipVerticalMarker;
    public FrameLayout mainFrame;
    public HorizontalListView effectListView;
    public CardView progressCard;
    public  String imagePath;
    /**
     * Holds the 25 drawables shown in the sticker strip. The index of a sticker in this array is
     * what its StickerClickListener receives.
     */
    public int[] stickerResIds;//for gallery

    public LayoutInflater inflater;
    public ArrayList<ThemeItem> themes;
    public int selectedIndex;
    public Bitmap cachedBitmap;
    public StickerView editingSticker;
    /**
     * Reads the stickerView field at the moment it is called, so it acts on whatever sticker that
     * field holds then. It does nothing while the field is null, as it is before any text sticker
     * has been added.
     */
    public EditStateListener editStateListener = new EditStateListener() {
        @Override
        public void exitEditMode(){
            StickerView stickerView = FilterActivity.this.stickerView;
            if (stickerView != null) {
                stickerView.setInEdit(false);
            }
        }
    };

    /**
     * Each requestCode test is a separate if, not an else chain. Only the 200 branch also checks
     * resultCode, so results for 86, 21 and 51 are acted on even when the other screen returned
     * without RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when the text screen is started from the
        // text tab, and the result image is read from the static Act_TextEffect.capturedBitmap.
        if (resultCode == RESULT_OK && requestCode == 200) {
            // The sticker is added to mainFrame after displayImage, so it is drawn on top of the
            // image. Its MATCH_PARENT size lets it span the whole frame.
            StickerView stickerView = new StickerView(this);
            stickerView.setBitmap(Act_TextEffect.capturedBitmap);
            // The operation listener is given both this activity and the sticker it serves.
            stickerView.setOperationListener(new StickerOperationListener(this,stickerView));
            this.mainFrame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Every added sticker is kept in stickers; only the newest one is left in edit
            // mode.
            this.stickers.add(stickerView);
            StickerView previousSticker = this.stickerView;
            if (previousSticker != null) {
                previousSticker.setInEdit(false);
            }
            // The field is assigned before setInEdit(true), so later calls to editStateListener
            // find this sticker.
            this.stickerView = stickerView;
            stickerView.setInEdit(true);
        }
        if (requestCode == 86) {
            // The bitmap from the ImageStore singleton replaces the shared
            // ImageHolder.imageBitmap, so other screens that read ImageHolder get it too. It is
            // then shown at once.
            Bitmap bitmap = ImageStore.getInstance().bitmap;
            ImageHolder.imageBitmap = bitmap;
            this.displayImage.setImageBitmap(bitmap);
        }

        // For these two codes the method only redisplays whatever ImageHolder.imageBitmap
        // currently holds; nothing here changes that bitmap.
        if (requestCode == 21) {
            this.displayImage.setImageBitmap(ImageHolder.imageBitmap);
        }
        if (requestCode ==51){
            this.displayImage.setImageBitmap(ImageHolder.imageBitmap);
        }
    }



    public boolean isProcessing = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise each lookup would
        // return null.
        setContentView(R.layout.activity_filter);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imagePath = getIntent().getStringExtra("imagePath");
        // BitmapFactory.decodeFile returns null when the path is missing or the file cannot be
        // decoded. That null is then stored in ImageHolder, and displayImage stays empty.
        Bitmap mainBitmap = BitmapFactory.decodeFile(imagePath);
        // ImageHolder.imageBitmap is the shared bitmap. The filters, flips and rotations below
        // never change it; they only change how displayImage draws it.
        ImageHolder.imageBitmap = mainBitmap;
        inflater = LayoutInflater.from(this);
        effectOriginalView = (ImageView) findViewById(R.id.ef_original);
        effectOriginalView.setOnClickListener(this);
        effect1View = (ImageView) findViewById(R.id.ef1);
        effect1View.setOnClickListener(this);
        effect2View = (ImageView) findViewById(R.id.ef2);
        effect2View.setOnClickListener(this);
        effect3View = (ImageView) findViewById(R.id.ef3);
        effect3View.setOnClickListener(this);
        effect4View = (ImageView) findViewById(R.id.ef4);
        effect4View.setOnClickListener(this);
        effect5View = (ImageView) findViewById(R.id.ef5);
        effect5View.setOnClickListener(this);
        effect6View = (ImageView) findViewById(R.id.ef6);
        effect6View.setOnClickListener(this);
        effect7View = (ImageView) findViewById(R.id.ef7);
        effect7View.setOnClickListener(this);
        effect8View = (ImageView) findViewById(R.id.ef8);
        effect8View.setOnClickListener(this);
        effect9View = (ImageView) findViewById(R.id.ef9);
        effect9View.setOnClickListener(this);
        effect10View = (ImageView) findViewById(R.id.ef10);
        effect10View.setOnClickListener(this);
        effect11View = (ImageView) findViewById(R.id.ef11);
        effect11View.setOnClickListener(this);
        effect12View = (ImageView) findViewById(R.id.ef12);
        effect12View.setOnClickListener(this);
        effect13View = (ImageView) findViewById(R.id.ef13);
        effect13View.setOnClickListener(this);
        effect14View = (ImageView) findViewById(R.id.ef14);
        effect14View.setOnClickListener(this);
        effect15View = (ImageView) findViewById(R.id.ef15);
        effect15View.setOnClickListener(this);
        effect16View = (ImageView) findViewById(R.id.ef16);
        effect16View.setOnClickListener(this);
        effect17View = (ImageView) findViewById(R.id.ef17);
        effect17View.setOnClickListener(this);
        effect18View = (ImageView) findViewById(R.id.ef18);
        effect18View.setOnClickListener(this);
        effect19View = (ImageView) findViewById(R.id.ef19);
        effect19View.setOnClickListener(this);
        effect20View = (ImageView) findViewById(R.id.ef20);
        effect20View.setOnClickListener(this);
        effect21View = (ImageView) findViewById(R.id.ef21);
        effect21View.setOnClickListener(this);
        effect22View = (ImageView) findViewById(R.id.ef22);
        effect22View.setOnClickListener(this);

        // A ColorMatrix has 4 rows of 5 entries. Each output channel R, G, B and A is the row's
        // weights times the input R, G, B and A, plus the fifth entry as an offset on the 0 to 255
        // scale, clamped to that range. These identity rows leave every pixel unchanged.
        effectOriginalView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 0,
                0, 0, 1.0f, 0, 0,
                0, 0, 0, 1.0f, 0}));


        // All three colour rows compute the same weighted sum, so R, G and B come out equal and
        // the image turns gray. For pure red (255, 0, 0), each channel becomes 0.213 × 255 ≈ 54.3.
        effect1View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1.0F, 0}));
        // Effects 2, 17, 18 and 19 are set through EffectUtils rather than through a matrix here.
        // onClick makes the same call on displayImage.
        EffectUtils.applyEffect2(effect2View);
        // Blue is multiplied by -1.8, so any blue input clamps to 0. Alpha becomes A minus R: an
        // opaque pixel with red 200 ends up with alpha 55.
        effect3View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.5f, 0, 0, 0, 0,
                0, 0.2f, 0, 0, 0,
                0, 0, -1.80f, 0, 0,
                -1.0f, 0, 0, 1.0f, 0}));
        // Each colour becomes 3.2 × input − 280.5. Inputs up to about 87.7 clamp to 0, and inputs
        // from about 167.3 clamp to 255, which gives very high contrast; input 128 gives 129.1.
        effect4View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                3.2f, 0, 0, 0, -280.5f,
                0, 3.2f, 0, 0, -280.5f,
                0, 0, 3.2f, 0, -280.5f,
                0, 0, 0, 1.0f, 0}));
        // 1.5 × input − 63.75 keeps mid-gray 127.5 fixed and stretches values away from it: 200
        // becomes 236.25, and 40 becomes −3.75, which clamps to 0.
        effect5View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5f, 0, 0, 0, -63.75f,
                0, 1.5f, 0, 0, -63.75f,
                0, 0, 1.5f, 0, -63.75f,
                0, 0, 0, 1.0f, 0}));
        // Colours double and alpha halves. A fully opaque pixel is drawn at alpha 127.5, and any
        // colour from 128 up clamps to 255.
        effect6View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                2f, 0, 0, 0, 0,
                0, 2f, 0, 0, 0,
                0, 0, 2f, 0, 0,
                0, 0, 0, 0.5f, 0}));
        // The colour rows double each channel and leave alpha as it is, so 100 becomes 200 and 150
        // clamps to 255.
        effect7View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                2f, 0, 0, 0, 0,
                0, 2f, 0, 0, 0,
                0, 0, 2f, 0, 0,
                0, 0, 0, 1.0f, 0,
                -0.10f, -0.10f, -0.10f, 0, 1.0f}));
        // The colour rows ignore the input and set every pixel to (60, 60, 90). Only alpha depends
        // on the image: it is 255 minus the weighted sum of R, G and B, so white becomes fully
        // transparent and black stays fully opaque.
        effect8View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 0, 60.0f,
                0, 0, 0, 0, 60.0f,
                0, 0, 0, 0, 90f,
                -0.213f, -0.715f, -0.072f, 0, 255f}));
        // Subtracts 60 from red and green and 90 from blue, so a (100, 100, 100) pixel becomes
        // (40, 40, 10).
        effect9View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, -60f,
                0, 1f, 0, 0, -60,
                0, 0, 1f, 0, -90,
                0, 0, 0, 1.0F, 0}));
        // Applies the same colour shift as effect 9. Alpha is the weighted sum plus 255, which can
        // never fall below 255 for valid input, so every pixel comes out fully opaque.
        effect10View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0f, 0.0f, 0.0f, 0.0f, -60F,
                0.0f, 1.0f, 0.0f, 0.0f, -60,
                0.0f, 0.0f, 1.0f, 0.0f, -90,
                0.213f, 0.715F, 0.072F, 0, 255}));
        // Applies the same colour shift, with alpha set to 255 minus the weighted sum as in effect
        // 8. A (200, 200, 200) pixel gets colour (140, 140, 110) and alpha 55.
        effect11View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, -60f,
                0, 1f, 0, 0, -60,
                0, 0, 1f, 0, -90,
                -0.213f, -0.715F, -0.072F, 0, 255}));
        // Adds 90 to blue only and, as in effect 10, forces alpha to 255.
        effect12View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1f, 0, 90,
                0.213f, 0.715F, 0.072F, 0, 255}));
        // Every colour becomes 0 and alpha takes the input red. The result is black whose opacity
        // follows the red channel: red 255 is opaque and red 0 is invisible.
        effect13View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                1, 0, 0, 0, 0}));
        // Effects 14, 15, 16 and 20 to 22 scale each channel on its own. An alpha scale above 1
        // leaves opaque pixels at 255 after clamping and only raises partly transparent ones.
        // Effect 21's alpha scale of 0.7265625 turns an opaque pixel into alpha of about 185.
        effect14View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0}));
        effect15View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0}));
        effect16View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0}));

        EffectUtils.applyEffect17(effect17View);
        EffectUtils.applyEffect18(effect18View);
        EffectUtils.applyEffect19(effect19View);

        effect20View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0}));
        effect21View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0}));
        // Uses the same colour scales as effect 21, but multiplies alpha by 1.8671875, which keeps
        // opaque pixels opaque.
        effect22View.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0}));

        effectMarker = findViewById(R.id.view1);
        textMarker = findViewById(R.id.view2);
        stickerMarker = findViewById(R.id.view3);
        flipHorizontalMarker = findViewById(R.id.view4);
        flipVerticalMarker = findViewById(R.id.view5);
        mainFrame = (FrameLayout) findViewById(R.id.main_frm);
        mainFrame.setOnTouchListener(new MainFrameTouchListener(this));
        progressCard = (CardView) findViewById(R.id.llProgress);
        effectListView = (HorizontalListView) findViewById(R.id.hlv_effect);

        stickerScrollView = (HorizontalScrollView) findViewById(R.id.stickerHoriZontalView);
        displayImage = (ImageView) findViewById(R.id.display_image);
        // displayImage shows the same bitmap object that was just stored in ImageHolder.
        displayImage.setImageBitmap(mainBitmap);
        stickerListLayout = (LinearLayout) findViewById(R.id.ll_stickerlist);
        final GridView gridView = (GridView) findViewById(R.id.hl_stickerlist);
        effectListLayout = (LinearLayout) findViewById(R.id.effect_list);
        backButton = (ImageView) findViewById(R.id.iv_back_filter);
        backButton.setOnClickListener(this);
        effectTab = (LinearLayout) findViewById(R.id.effect);
        effectTab.setOnClickListener(this);
        textTab = (LinearLayout) findViewById(R.id.text);
        textTab.setOnClickListener(this);
        cropTab = (LinearLayout) findViewById(R.id.crop);
        cropTab.setOnClickListener(this);
        stickerTab = (LinearLayout) findViewById(R.id.stricker);
        stickerTab.setOnClickListener(this);
        rotateLeftButton = (LinearLayout) findViewById(R.id.rotate_left);
        rotateLeftButton.setOnClickListener(this);
        rotateRightButton = (LinearLayout) findViewById(R.id.rotate_right);
        rotateRightButton.setOnClickListener(this);
        flipHorizontalButton = (LinearLayout) findViewById(R.id.image_flip);
        flipHorizontalButton.setOnClickListener(this);
        flipVerticalButton = (LinearLayout) findViewById(R.id.image_flip2);
        flipVerticalButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        // The list is filled by 16 CommonUtils.addTheme calls and one direct ThemeItem add, all
        // with the same thumbnail. The adapter built from it fills effectListView, and item clicks
        // go to an EffectItemClickListener that holds this activity.
        this.themes = new ArrayList();
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        CommonUtils.addTheme(R.mipmap.theme_thumb, this.themes);
        this.themes.add(new ThemeItem(R.mipmap.theme_thumb));
        this.themeAdapter = new ThemeAdapter(this, this.themes);
        effectListView.setAdapter(themeAdapter);
        effectListView.setOnItemClickListener(new EffectItemClickListener(this));
        stickerResIds = new int[]{
                R.drawable.e_1,
                R.drawable.e_2,
                R.drawable.e_3,
                R.drawable.e_4,
                R.drawable.e_5,
                R.drawable.e_6,
                R.drawable.e_7,
                R.drawable.e_8,
                R.drawable.e_9,
                R.drawable.e_10,
                R.drawable.e_11,
                R.drawable.e_12,
                R.drawable.e_13,
                R.drawable.e_14,
                R.drawable.e_15,
                R.drawable.e_16,
                R.drawable.e_17,
                R.drawable.e_18,
                R.drawable.e_19,
                R.drawable.e_20,
                R.drawable.e_21,
                R.drawable.e_22,
                R.drawable.e_23,
                R.drawable.e_24,
                R.drawable.e_25,
        };
        stickerContainer = (LinearLayout) findViewById(R.id.id_sticker);
        // Each strip item is inflated with the container as parent but not attached, so it gets
        // the container's layout params and is then added exactly once by addView. Its click
        // listener receives the item's index into stickerResIds, and its label shows the same
        // index, from 0 to 24.
        for (int i = 0; i < stickerResIds.length; i++) {
            View view = inflater.inflate(R.layout.gallery_item,stickerContainer, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.stickerImageView);
            imageView.setImageResource(stickerResIds[i]);
            imageView.setOnClickListener(new StickerClickListener(this,i));
            ((TextView) view.findViewById(R.id.id_index_gallery_item_text)).setText("info " + i);
            stickerContainer.addView(view);
        }
    }

    public ArrayList<View> stickers = new ArrayList();
    public StickerView stickerView;

    /**
     * Each effect case only replaces the colour filter on displayImage, so effects never stack:
     * choosing effect 5 after effect 4 shows effect 5 alone, and ef_original brings back the
     * identity matrix. Every case returns as soon as its work is done.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ef1:
                // These matrices repeat the ones given to the thumbnails in onCreate. A change to
                // an effect must be made in both places, or the thumbnail will no longer match
                // what the click applies.
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0, 0, 0, 1.0f, 0}));
                return;
            case R.id.ef2:
                EffectUtils.applyEffect2(displayImage);
                return;
            case R.id.ef3:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0.5f, 0, 0, 0, 0,
                        0, 0.2f, 0, 0, 0,
                        0, 0, -1.80f, 0, 0,
                        -1.0f, 0, 0, 1.0f, 0}));
                return;
            case R.id.ef4:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        3.2f, 0, 0, 0, -280.5f,
                        0, 3.2f, 0, 0, -280.5f,
                        0, 0, 3.2f, 0, -280.5f,
                        0, 0, 0, 1.0f, 0}));
                return;
            case R.id.ef5:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.5f, 0, 0, 0, -63.75f,
                        0, 1.5f, 0, 0, -63.75f,
                        0, 0, 1.5f, 0, -63.75f,
                        0, 0, 0, 1.0f, 0}));
                return;
            case R.id.ef6:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        2f, 0, 0, 0, 0,
                        0, 2f, 0, 0, 0,
                        0, 0, 2f, 0, 0,
                        0, 0, 0, 0.5f, 0}));
                return;
            case R.id.ef7:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        2f, 0, 0, 0, 0,
                        0, 2f, 0, 0, 0,
                        0, 0, 2f, 0, 0,
                        0, 0, 0, 1.0f, 0,
                        -0.10f, -0.10f, -0.10f, 0, 1.0f}));
                return;
            case R.id.ef8:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0, 0, 0, 0, 60.0f,
                        0, 0, 0, 0, 60.0f,
                        0, 0, 0, 0, 90f,
                        -0.213f, -0.715f, -0.072f, 0, 255f}));
                return;
            case R.id.ef9:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -60f,
                        0, 1f, 0, 0, -60,
                        0, 0, 1f, 0, -90,
                        0, 0, 0, 1.0F, 0}));
                return;
            case R.id.ef10:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0.0f, 0.0f, 0.0f, -60F,
                        0.0f, 1.0f, 0.0f, 0.0f, -60,
                        0.0f, 0.0f, 1.0f, 0.0f, -90,
                        0.213f, 0.715F, 0.072F, 0, 255}));
                return;
            case R.id.ef11:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -60f,
                        0, 1f, 0, 0, -60,
                        0, 0, 1f, 0, -90,
                        -0.213f, -0.715F, -0.072F, 0, 255}));
                return;
            case R.id.ef12:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1f, 0, 90,
                        0.213f, 0.715F, 0.072F, 0, 255}));
                return;
            case R.id.ef13:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        1, 0, 0, 0, 0}));
                return;
            case R.id.ef14:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.375f, 0, 0, 0, 0,
                        0, 1.390625f, 0, 0, 0,
                        0, 0, 1.1640625f, 0, 0,
                        0, 0, 0, 1.6796875f, 0}));
                return;
            case R.id.ef15:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.5234375f, 0, 0, 0, 0,
                        0, 1.203125f, 0, 0, 0,
                        0, 0, 1.015625f, 0, 0,
                        0, 0, 0, 1.28125f, 0}));
                return;
            case R.id.ef16:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0390625f, 0, 0, 0, 0,
                        0, 1.3671875f, 0, 0, 0,
                        0, 0, 1.5f, 0, 0,
                        0, 0, 0, 1.4921875f, 0}));
                return;
            case R.id.ef17:
                EffectUtils.applyEffect17(displayImage);
                return;
            case R.id.ef18:
                EffectUtils.applyEffect18(displayImage);
                return;
            case R.id.ef19:
                EffectUtils.applyEffect19(displayImage);
                return;
            case R.id.ef20:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0703125f, 0, 0, 0, 0,
                        0, 1.25f, 0, 0, 0,
                        0, 0, 1.140625f, 0, 0,
                        0, 0, 0, 1.4140625f, 0}));
                return;
            case R.id.ef21:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 0.7265625f, 0}));
                return;
            case R.id.ef22:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 1.8671875f, 0}));
                return;
            case R.id.ef_original:
                displayImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1.0f, 0, 0, 0, 0,
                        0, 1.0f, 0, 0, 0,
                        0, 0, 1.0f, 0, 0,
                        0, 0, 0, 1.0f, 0}));
                return;
            // Each tab shows its own marker (view1 to view5) under it and hides the other four.
            case R.id.effect:
                effectMarker.setVisibility(View.VISIBLE);
                textMarker.setVisibility(View.GONE);
                stickerMarker.setVisibility(View.GONE);
                flipHorizontalMarker.setVisibility(View.GONE);
                flipVerticalMarker.setVisibility(View.GONE);
                editStateListener.exitEditMode();
                stickerScrollView.setVisibility(View.GONE);
                effectListView.setVisibility(View.VISIBLE);
                stickerListLayout.setVisibility(View.GONE);
                return;
            case R.id.iv_back_filter:
                // Hides the lists and closes the screen. Nothing on this path is written to
                // storage or to ImageHolder.
                editStateListener.exitEditMode();
                stickerListLayout.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                finish();
                return;
            case R.id.image_flip2:
                effectMarker.setVisibility(View.GONE);
                textMarker.setVisibility(View.GONE);
                stickerMarker.setVisibility(View.GONE);
                flipHorizontalMarker.setVisibility(View.GONE);
                flipVerticalMarker.setVisibility(View.VISIBLE);
                stickerScrollView.setVisibility(View.GONE);
                effectListView.setVisibility(View.GONE);
                // A 180 degree turn about the X axis shows the image upside down, and 360 looks
                // the same as 0, so the flag switches between those two states. The angle is set,
                // not added, so flips never accumulate the way rotation does.
                if (Vflip) {
                    displayImage.setRotationX(180);
                    Vflip = false;
                } else {
                    displayImage.setRotationX(360);
                    Vflip = true;
                }
                return;
            case R.id.image_flip:
                effectMarker.setVisibility(View.GONE);
                textMarker.setVisibility(View.GONE);
                stickerMarker.setVisibility(View.GONE);
                flipHorizontalMarker.setVisibility(View.VISIBLE);
                flipVerticalMarker.setVisibility(View.GONE);
                stickerScrollView.setVisibility(View.GONE);
                effectListView.setVisibility(View.GONE);
                // Turning 180 degrees about the Y axis mirrors the image from left to right; the
                // next click sets 360, which restores the normal view.
                if (Hflip) {
                    displayImage.setRotationY(180);
                    Hflip = false;
                } else {
                    displayImage.setRotationY(360);
                    Hflip = true;
                }
                return;
            case R.id.rotate_left:
                stickerListLayout.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                // Clearing displayImage's own touch listener stops touches on the image from
                // reaching any handler set on it. The listener on mainFrame is left in place.
                displayImage.setOnTouchListener(null);
                // setRotation turns clockwise, so left takes 90 off. The rotation accumulates
                // without wrapping: four left clicks leave it at -360, which looks the same as 0.
                displayImage.setRotation(displayImage.getRotation() - 90.0f);
                return;
            case R.id.rotate_right:
                stickerListLayout.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                editStateListener.exitEditMode();
                displayImage.setOnTouchListener(null);
                // Adds 90 on each click, so mixed clicks cancel out: one left click and then one
                // right click bring the rotation back to 0.
                displayImage.setRotation(displayImage.getRotation() + 90.0f);
                return;
            case R.id.stricker:
                effectMarker.setVisibility(View.GONE);
                textMarker.setVisibility(View.GONE);
                stickerMarker.setVisibility(View.VISIBLE);
                flipHorizontalMarker.setVisibility(View.GONE);
                flipVerticalMarker.setVisibility(View.GONE);
                editStateListener.exitEditMode();
                effectListView.setVisibility(View.GONE);
                // Shows the sticker strip in place of the effect list. Taps on its items are
                // handled by the StickerClickListener set in onCreate.
                stickerScrollView.setVisibility(View.VISIBLE);
                effectListLayout.setVisibility(View.GONE);
                return;
            case R.id.text:
                effectMarker.setVisibility(View.GONE);
                textMarker.setVisibility(View.VISIBLE);
                stickerMarker.setVisibility(View.GONE);
                flipHorizontalMarker.setVisibility(View.GONE);
                flipVerticalMarker.setVisibility(View.GONE);
                editStateListener.exitEditMode();
                stickerScrollView.setVisibility(View.GONE);
                effectListView.setVisibility(View.GONE);
                stickerListLayout.setVisibility(View.GONE);
                effectListLayout.setVisibility(View.GONE);
                // The result comes back to onActivityResult with request code 200, where it
                // becomes a new sticker.
                startActivityForResult(new Intent(this, Act_TextEffect.class),200);
                return;
            case R.id.save:
                editStateListener.exitEditMode();
                effectListLayout.setVisibility(View.GONE);
                stickerListLayout.setVisibility(View.GONE);
                // Drawing mainFrame captures what the frame shows, including the colour filter,
                // rotation and flips set on displayImage and every sticker view;
                // ImageHolder.imageBitmap itself stays unfiltered. A frame that has not been laid
                // out yet has zero width or height, and createBitmap then throws.
                Bitmap createBitmap = Bitmap.createBitmap(this.mainFrame.getWidth(), this.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                this.mainFrame.draw(new Canvas(createBitmap));
                // Bounding box of the non-transparent pixels
                int minX = createBitmap.getWidth();
                int minY = createBitmap.getHeight();
                // The smallest opaque x and y start at the far edge, the largest at -1.
                int maxX = -1;
                int maxY = -1;
                // Visits every pixel once with getPixel, so the cost grows with width × height.
                // Example: in a 3 × 2 frame where only (1,0) and (2,1) have alpha, the box runs
                // from x 1 to 2 and y 0 to 1.
                for (int y = 0; y < createBitmap.getHeight(); y++) {
                    for (int x = 0; x < createBitmap.getWidth(); x++) {
                        // getPixel returns ARGB with alpha in the top byte. The shift is signed,
                        // so the mask keeps only that byte: 0x80FFFFFF gives 128. Any alpha above
                        // 0 counts as content.
                        if (((createBitmap.getPixel(x, y) >> 24) & 255) > 0) {
                            if (x < minX) {
                                minX = x;
                            }
                            if (x > maxX) {
                                maxX = x;
                            }
                            if (y < minY) {
                                minY = y;
                            }
                            if (y > maxY) {
                                maxY = y;
                            }
                        }
                    }
                }
                // If no pixel had any alpha, maxX is still -1, which is less than minX, so the
                // result is null.
                if (maxX < minX || maxY < minY) {
                    createBitmap = null;
                } else {
                    // The +1 turns the inclusive bounds into sizes: in the example above, minX 1
                    // and maxX 2 give a width of 2, so the crop is 2 × 2 starting at (1,0).
                    createBitmap = Bitmap.createBitmap(createBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
                }
                // croppedBitmap is set before the file is written, so it holds the crop, or null,
                // even if writing fails.
                ImageHolder.croppedBitmap = createBitmap;
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                File folder = new File(externalStorageDirectory.getAbsolutePath() + "/Beauty Plus");
                folder.mkdirs();
                // Only the timestamp changes between saves, and only once per second. Two saves
                // within the same second therefore target the same file, and the second write
                // replaces the first.
                String fileName = CommonUtils.concat(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpeg");
                File imageFile = new File(folder, fileName);
                imageFile.renameTo(imageFile);
                String path = "file://" + externalStorageDirectory.getAbsolutePath() + "/Beauty Plus/" + fileName ;
                ImageHolder.savedPath = externalStorageDirectory.getAbsolutePath() + "/Beauty Plus/" + fileName ;
                Log.d("cache uri=", path);
                // The try statement closes the stream when it ends. If cropping produced null,
                // compress throws NullPointerException here and the catch below shows the failure
                // toast.
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scan broadcast asks the system to index the new file so that
                    // gallery apps can list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was written, so the share screen is not opened.
                    Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This point is reached only after a successful write. SaveCompleteCallback is
                // stored as the ad manager's nativeAdCallback, and its proceed() is called
                // directly, before the interstitial check. The interstitial is shown only when
                // interstitialAd is non-null.
                AdManager adManager = AdManager.getInstance(this);
                SaveCompleteCallback saveCompleteCallback = new SaveCompleteCallback(this);
                adManager.nativeAdCallback = saveCompleteCallback;
                saveCompleteCallback.proceed();

                if (adManager.interstitialAd != null) {
                    adManager.interstitialAd.show(this);
                }
                return;
        }
    }

    /**
     * Runs on first start and again each time the screen comes back to the front, for example
     * after the text screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new interstitial load is requested on every resume. Both callbacks are empty, so
        // loading the ad or failing to load it has no effect on this screen.
        AdManager.getInstance(FilterActivity.this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }
}
