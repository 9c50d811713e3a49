/*
 * Lets the user place accessory overlays (glasses, hairbands, eyebrows, earrings, hair, crowns,
 * necklaces, bindis) over the picture in Act_Option.selectedBitmap and pass the result on to
 * FilterActivity. onCreate sizes the overlay frame to that bitmap and builds one horizontal
 * gallery per category, with each item's listener given this activity and the item's index. It
 * then starts FaceDetectTask, which copies the landmark model out of raw resources if needed,
 * detects faces and fills the static landmarkPoints, faceRect and faceBounds before grouping the
 * points. Bottom-recycler clicks add or tint an AccessoryView inside stickerFrame, gated by
 * isHairMode, isEditing and canPlaceSticker, so a hair pattern must be picked before a colour. On
 * Done the frame is flattened through its drawing cache into capturedBitmap, written as a PNG, and
 * its path is handed to FilterActivity.
 */
package com.beltavex.name.accessories;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.name.Filter.FilterActivity;
import com.dorlabex.beautyplus.app.R;
import com.tzutalin.dlib.FaceLandmark;
import com.tzutalin.dlib.PeopleDet;
import com.tzutalin.dlib.VisionDetRet;

import dmax.dialog.SpotsDialog;

import editor.AccessoryView;
import editor.ColorAdapter;
import editor.ColorPalette;
import editor.Constants;
import editor.LandmarkGrouper;
import editor.LandmarkPoint;
import editor.RecyclerItemClickListener;
import editor.StickerAdapter;

import callback.EditStateListener;

import listener.BindiClickListener;
import listener.CrownClickListener;
import listener.EarringClickListener;
import listener.EyebrowClickListener;
import listener.GlassesClickListener;
import listener.HairBandClickListener;
import listener.HairClickListener;
import listener.NecklaceClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import sticker.ImageStickerView;
import sticker.StickerView;

/**
 * Activity that owns every editing view and flag; the gallery listeners and FaceDetectTask read
 * and write its public fields directly, and several fields are static so their values outlive a
 * single instance.
 */
public class Act_MakeUp extends Activity implements View.OnClickListener {
    /**
     * Set true only in the bitmap-mode branch of StickerItemClickListener and never reset in this
     * class; being static, it keeps its value across later instances of the activity.
     */
    public static boolean isOverlayAdded = false; //Is sticker added to bitmap frame
    /**
     * Static switch for StickerItemClickListener: when true, a recycler click replaces all
     * overlays with fresh AccessoryViews instead of taking the placement or tint path. Within this
     * class it is only ever assigned false, by the constructor.
     */
    public static boolean isBitmapMode = false;
    public Context appContext;
    public RelativeLayout bottomLayout, bitmapLayout;

    public FrameLayout stickerFrame;
    public ImageView backButton;
    public ImageView bitmapView;

    /**
     * Landmarks from every detected face, appended in detection order by FaceDetectTask on its
     * background thread; onCreate replaces it with an empty list before the task starts, so each
     * new activity begins with no points.
     */
    public static List<LandmarkPoint> landmarkPoints;
    /**
     * Landmark groups produced by LandmarkGrouper once detection has finished; they stay null
     * until doInBackground reaches the grouping step, and remain null if any earlier step throws.
     */
    public List<LandmarkPoint> jawPoints, browPoints, eyePoints, mouthPoints;

    /**
     * Absolute path of the model file in the app's internal files directory; doInBackground must
     * assign it before calling copyModelFromRaw, which writes to this path.
     */
    public String shapeModelPath;
    public RecyclerView bottomRecycler;
    /**
     * Face box as {left, top, right, bottom} in bitmap pixels; each detected face overwrites it,
     * so with several faces the last one in the result list is what remains.
     */
    public static int[] faceRect; // Rect to track face
    /**
     * Same four values as faceRect, held as a Rect for code that wants that type.
     */
    public static Rect faceBounds;
    /**
     * Flattened copy of stickerFrame made by captureBitmap; saveBitmapToFile compresses this
     * field, so a capture has to run before any save.
     */
    public Bitmap capturedBitmap = null;
    public HorizontalScrollView stickerHorizontalScroll,hairBandScroll,eyebrowScroll,earringScroll,hairScroll,crownScroll,necklaceScroll,bindiScroll;
    /**
     * When true, a recycler click creates a new overlay from currentStickerIds; when false (set
     * while the colour palette is showing) a click tints activeSticker with ColorPalette.colors at
     * that position instead.
     */
    public boolean canPlaceSticker = true;
    /**
     * Guards the Done branch of onClick against repeats; ResetBusyRunnable clears it one second
     * after a save starts.
     */
    public boolean isSaving = false;//checked while saving the captured bitmap

    //isHairMode is set while hair styles are listed, isEditing enables the hair colour picker
    public Boolean isHairMode = false, isEditing = false;

    //all image id arrays
    public int[] currentStickerIds;
    /**
     * Drawable ids for each gallery; the index that a gallery listener receives is the position of
     * its item in the matching array.
     */
    public int[] glassesIds, eyebrowIds, ringIds, earringIds, hairIds, crownIds, necklaceIds, bindiIds;

    // inflater for the gallery items
    public LayoutInflater inflater;

    //containers for inflated views
    public LinearLayout stickerContainer, hairBandContainer, eyebrowContainer, earringContainer, hairContainer, crownContainer, necklaceContainer, bindiContainer;

    public ArrayList<View> stickerViews = new ArrayList<>();

    //current sticker edit
    public AccessoryView activeSticker;
    /**
     * Bindi view currently in edit mode; setActiveStickerView and setActiveBindiView keep at most
     * one of this and activeStickerView in edit at a time.
     */
    public StickerView activeBindiView;
    // sticker edit
    public ImageStickerView activeStickerView;

    //adapters
    public StickerAdapter stickerAdapter;
    /**
     * Palette adapter put into bottomRecycler by the hair colour button; its positions index
     * ColorPalette.colors, which the tint branch of StickerItemClickListener also reads.
     */
    public ColorAdapter hairColorAdapter;

    /**
     * Bottom-bar buttons; all except hairStyleContainer route their clicks to this activity's
     * onClick, which switches on the view id.
     */
    public LinearLayout closeButton, confirmButton, hairColorButton, hairButton,
            gogglesButton, bindiButton, hairStyleContainer,
            eyebrowButton, hairFashionButton, crownButton,
            necklaceButton, ringButton, doneButton, earringButton;

    // scrolls
    public HorizontalScrollView bottomScroll;

    /**
     * One indicator view per category; each category case in onClick makes exactly one of these
     * visible and hides the other seven.
     */
    public View glassesPanel, ringPanel, eyebrowPanel, earringPanel, fashionPanel, crownPanel, necklacePanel, bindiPanel;

    /**
     * Bitmap of the most recently picked recycler sticker, reused as the source when tinting;
     * Done, the confirm button and Close recycle it and set it to null.
     */
    public Bitmap currentBitmap = null;
    public ImageStickerView cachedStickerView;
    public StickerView cachedBindiView;
    /**
     * Static so that showToast can cancel whatever toast is still showing, even one started by an
     * earlier instance, before showing the next.
     */
    public static Toast activeToast;

    /**
     * Every new instance resets the static isBitmapMode, so a value left by an earlier instance
     * never carries over.
     */
    public Act_MakeUp() {
        isBitmapMode = false;
    }

    /**
     * Builds the whole editing screen and starts face detection; Act_Option.selectedBitmap has to
     * be non-null by now, because it is read to size the frame.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        //reference to this activity as context
        appContext = this;

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Window features must be requested before any content is added, so this stays ahead of
        // setContentView; Android throws if the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makeup_activity);
        // Full Screen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        stickerHorizontalScroll = findViewById(R.id.stickerHoriZontalView);
        hairBandScroll = findViewById(R.id.hairBand);
        eyebrowScroll = findViewById(R.id.EyeBrow);
        earringScroll = findViewById(R.id.earRing);
        hairScroll = findViewById(R.id.hair);
        crownScroll = findViewById(R.id.crown);
        necklaceScroll = findViewById(R.id.necklace);
        bindiScroll =  findViewById(R.id.bindi);
        backButton =  findViewById(R.id.ivBack);


        stickerFrame =  findViewById(R.id.frameMakeUpBitmap);
        // Tapping the frame reaches the frameMakeUpBitmap case of onClick, which takes both
        // sticker and bindi views out of edit mode.
        stickerFrame.setOnClickListener(this);
        // instantiate bitmap view and set content view
        bitmapView =  findViewById(R.id.imgMakeUpBitmap);
        // Shows the source picture; bitmapView is later given capturedBitmap, so after a confirm
        // the next edits build on the flattened result.
        bitmapView.setImageBitmap(Act_Option.selectedBitmap);


        //set params for bitmap frame
        ViewGroup.LayoutParams layoutParams = stickerFrame.getLayoutParams();
        // Frame size in pixels is set to the bitmap's size, so overlay positions line up with
        // landmark coordinates in bitmap pixels, and the drawing-cache capture comes out at that
        // size as long as the layout honours these params.
        layoutParams.width = Act_Option.selectedBitmap.getWidth();
        layoutParams.height = Act_Option.selectedBitmap.getHeight();
        stickerFrame.setLayoutParams(layoutParams);

        //initialise panel views
        glassesPanel = findViewById(R.id.view1);
        ringPanel = findViewById(R.id.view2);
        eyebrowPanel = findViewById(R.id.view3);
        earringPanel = findViewById(R.id.view4);
        fashionPanel = findViewById(R.id.view5);
        crownPanel = findViewById(R.id.view6);
        necklacePanel = findViewById(R.id.view7);
        bindiPanel = findViewById(R.id.view8);

        hairColorButton =  findViewById(R.id.linMakeUpHairColor);
        hairButton =  findViewById(R.id.linMakeUpHair1);
        hairStyleContainer =  findViewById(R.id.linearMakeUpHairStyle);
        gogglesButton =  findViewById(R.id.linMakeUpGoggles);
        bindiButton =  findViewById(R.id.linMakeUpBindi);
        eyebrowButton =  findViewById(R.id.linMakeUpEyeBrow);
        hairFashionButton =  findViewById(R.id.linMakeUpHairFashion);
        crownButton =  findViewById(R.id.linMakeUpHairCrown);
        necklaceButton =  findViewById(R.id.linMakeUpNecklace);
        ringButton =  findViewById(R.id.linMakeupHairRing);
        doneButton =  findViewById(R.id.linMakeUpDone);
        earringButton =  findViewById(R.id.linMakeUpEaring);

        // Each category button shares the single onClick handler below, which tells them apart by
        // view id.
        gogglesButton.setOnClickListener(this);
        bindiButton.setOnClickListener(this);
        eyebrowButton.setOnClickListener(this);
        hairFashionButton.setOnClickListener(this);
        crownButton.setOnClickListener(this);
        necklaceButton.setOnClickListener(this);
        ringButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        earringButton.setOnClickListener(this);
        hairColorButton.setOnClickListener(this);
        hairButton.setOnClickListener(this);

        ImageView goggles_image =  findViewById(R.id.imgMakeupSunglasses);
        ImageView eyeBrow_image =  findViewById(R.id.imgMakeUpEyebrow);
        ImageView hair_image =  findViewById(R.id.imgMakeupHair);
        ImageView hair_band =  findViewById(R.id.imgMakeupHairBand);
        ImageView crown_image =  findViewById(R.id.imgMakeupCrown);
        ImageView necklace_image =  findViewById(R.id.imgMakeupNecklace);
        ImageView bindi_image =  findViewById(R.id.imgMakeUpBindi);
        ImageView earring_image =  findViewById(R.id.imgMakeupEaring);

        TextView gogglesButtonText =  findViewById(R.id.txtMakeupSunglasses);
        TextView eyebrowButtonText =  findViewById(R.id.txtMakeUpEyebrow);
        TextView hairFashionButtonText =  findViewById(R.id.txtMakeupHair);
        TextView ringButtonText =  findViewById(R.id.txtMakeupHairBand);
        TextView crownText =  findViewById(R.id.txtMakeupCrown);
        TextView necklaceButtonText =  findViewById(R.id.txtMakeupNecklace);
        TextView bindiButtonText =  findViewById(R.id.txtMakeUpBindi);
        TextView textviewMakeUpHeader =  findViewById(R.id.textviewMakeUpHeader);
        TextView earringText =  findViewById(R.id.txtMakeupEaring);
        TextView hairColorText =  findViewById(R.id.txtMakeUpHairColor);
        TextView hairText =  findViewById(R.id.txtMakeUpHair1);


        // horizontal list at the bottom
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRecycler = findViewById(R.id.recycleMakeUpBottom);
        bottomRecycler.setLayoutManager(llm);
        // currentStickerIds has to index the same entries, in the same order, that the adapter
        // shows, because StickerItemClickListener resolves a click position through this array.
        currentStickerIds = Constants.stickerIds;
        stickerAdapter = new StickerAdapter(currentStickerIds, true);
        bottomRecycler.setAdapter(stickerAdapter);
        // Item taps go to StickerItemClickListener with the adapter position; the listener does
        // not read which adapter is installed, only the mode flags.
        bottomRecycler.addOnItemTouchListener(new RecyclerItemClickListener(appContext, new StickerItemClickListener()));
        closeButton =  findViewById(R.id.linMakeUpClose);
        closeButton.setOnClickListener(this);
        confirmButton =  findViewById(R.id.linMakeUpDone1);
        confirmButton.setOnClickListener(this);

        bottomLayout =  findViewById(R.id.relMakeUpBottom);
        bitmapLayout =  findViewById(R.id.relMakeUpBitmap);
        // Tapping outside the frame hides the corner handles of every AccessoryView.
        bitmapLayout.setOnClickListener(new CanvasClickListener());

        bottomScroll =  findViewById(R.id.hscMakeUpBottom);


        // The static landmark state is reset before the task starts, because doInBackground writes
        // into these objects from its own thread.
        landmarkPoints = new ArrayList<>();
        faceRect = new int[4];
        faceBounds = new Rect();
        // Detection runs off the UI thread; the task's non-cancelable dialog stays up until
        // onPostExecute or NoFaceToast dismisses it.
        new FaceDetectTask().execute();
        //Inflate views here
        inflater = LayoutInflater.from(this);


        //glasses drawables
        glassesIds = new int[]{R.drawable.make_glasses_00001, R.drawable.make_glasses_00002,
                R.drawable.make_glasses_00003, R.drawable.make_glasses_00004,
                R.drawable.make_glasses_00005,R.drawable.make_glasses_00006,
                R.drawable.make_glasses_00007, R.drawable.make_glasses_00008,  R.drawable.make_glasses_00009,
                R.drawable.make_glasses_00010, R.drawable.make_glasses_00011, R.drawable.make_glasses_00012,
                R.drawable.make_glasses_00013, R.drawable.make_glasses_00014, R.drawable.make_glasses_00015,R.drawable.make_glasses_00016};


        // container for the glasses items
        stickerContainer = findViewById(R.id.id_sticker);

        // create views and add them to the viewgroup
        for(int index = 0;index<glassesIds.length;index++){
            // Inflated with attachToRoot false so the item takes the container's layout params,
            // then added explicitly; glasses use gallery_item1 while the other galleries use
            // gallery_item2.
            View galleryItem = inflater.inflate(R.layout.gallery_item1,stickerContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(glassesIds[index]);
            // The listener receives this activity and the item's index into glassesIds; the same
            // pattern is repeated for every gallery below.
            imageView.setOnClickListener(new GlassesClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            stickerContainer.addView(galleryItem);
        }

        //set ring ids -- hairband
        ringIds = new int[]{R.drawable.make_ring_00001, R.drawable.make_ring_00002,
                R.drawable.make_ring_00003, R.drawable.make_ring_00004,
                R.drawable.make_ring_00005,R.drawable.make_ring_00006,
                R.drawable.make_ring_00007, R.drawable.make_ring_00008,  R.drawable.make_ring_00009,
                R.drawable.make_ring_00010, R.drawable.make_ring_00011, R.drawable.make_ring_00012,
                R.drawable.make_ring_00013, R.drawable.make_ring_00014, R.drawable.make_ring_00015};

        hairBandContainer = findViewById(R.id.hairBandlayout);

        // Fifteen hairband items, indices 0 to 14, each handed to HairBandClickListener.
        for(int index = 0;index<ringIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,hairBandContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(ringIds[index]);
            imageView.setOnClickListener(new HairBandClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            hairBandContainer.addView(galleryItem);
        }


        // set eye Brow  ids
        eyebrowIds = new int[]{R.drawable.make_eyebrow_00001, R.drawable.make_eyebrow_00002,
                R.drawable.make_eyebrow_00003, R.drawable.make_eyebrow_00004,
                R.drawable.make_eyebrow_00005,R.drawable.make_eyebrow_00006,
                R.drawable.make_eyebrow_00007, R.drawable.make_eyebrow_00008,  R.drawable.make_eyebrow_00009,
                R.drawable.make_eyebrow_000010, R.drawable.make_eyebrow_000011, R.drawable.make_eyebrow_000012,
                R.drawable.make_eyebrow_000013, R.drawable.make_eyebrow_000014, R.drawable.make_eyebrow_000015};


        //inflate eyebrow views
        eyebrowContainer = findViewById(R.id.EyeBrowlayout);

        // Fifteen eyebrow items, indices 0 to 14, each handed to EyebrowClickListener.
        for(int index = 0;index<eyebrowIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,eyebrowContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(eyebrowIds[index]);
            imageView.setOnClickListener(new EyebrowClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            eyebrowContainer.addView(galleryItem);
        }

        // set earring ids
        earringIds = new int[]{R.drawable.make_earing_00001, R.drawable.make_earing_00002,
                R.drawable.make_earing_00003, R.drawable.make_earing_00004,
                R.drawable.make_earing_00005,R.drawable.make_earing_00006,
                R.drawable.make_earing_00007, R.drawable.make_earing_00008,  R.drawable.make_earing_00009,
                R.drawable.make_earing_00010, R.drawable.make_earing_00011, R.drawable.make_earing_00012,
                R.drawable.make_earing_00013, R.drawable.make_earing_00014, R.drawable.make_earing_00015};

        //inflate earring views
        earringContainer = findViewById(R.id.earRingLayout);
        // Fifteen earring items, indices 0 to 14, each handed to EarringClickListener.
        for(int index = 0;index<earringIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,earringContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(earringIds[index]);
            imageView.setOnClickListener(new EarringClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            earringContainer.addView(galleryItem);
        }

        //set hair ids
        hairIds = new int[]{R.drawable.make_hair_00001, R.drawable.make_hair_00002,
                R.drawable.make_hair_00003, R.drawable.make_hair_00004,
                R.drawable.make_hair_00005,R.drawable.make_hair_00006, R.drawable.make_hair_00007,
                R.drawable.make_hair_00009, R.drawable.make_hair_00010, R.drawable.make_hair_00011,
                R.drawable.make_hair_00012, R.drawable.make_hair_00013, R.drawable.make_hair_00014,
                R.drawable.make_hair_00015};

        //inflate hair views
        hairContainer = findViewById(R.id.hairLayout);
        // Listener indices follow array position, so removing or reordering an id shifts every
        // later index.
        for(int index = 0;index<hairIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,hairContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(hairIds[index]);
            imageView.setOnClickListener(new HairClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            hairContainer.addView(galleryItem);
        }

        // set crown ids
        crownIds = new int[]{R.drawable.make_crown_00001, R.drawable.make_crown_00002, R.drawable.make_crown_00003,
                R.drawable.make_crown_00004, R.drawable.make_crown_00005, R.drawable.make_crown_00006,
                R.drawable.make_crown_00007, R.drawable.make_crown_00009, R.drawable.make_crown_00010};

        // inflate crown image views
        crownContainer = findViewById(R.id.crownLayout);
        // Nine crown items, indices 0 to 8, each handed to CrownClickListener.
        for(int index = 0;index<crownIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,crownContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(crownIds[index]);
            imageView.setOnClickListener(new CrownClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            crownContainer.addView(galleryItem);
        }

        // set neck-laces ids
        necklaceIds = new int[]{R.drawable.make_necklace_00001, R.drawable.make_necklace_00002,
                R.drawable.make_necklace_00003, R.drawable.make_necklace_00004,
                R.drawable.make_necklace_00005,R.drawable.make_necklace_00006,R.drawable.make_necklace_00007,
                R.drawable.make_necklace_00009, R.drawable.make_necklace_00010, R.drawable.make_necklace_00011,
                R.drawable.make_necklace_00012, R.drawable.make_necklace_00013, R.drawable.make_necklace_00014};

        // inflate necklace views
        necklaceContainer = findViewById(R.id.necklaceLayout);
        // Thirteen necklace items, indices 0 to 12, each handed to NecklaceClickListener.
        for(int index = 0;index<necklaceIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,necklaceContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(necklaceIds[index]);
            imageView.setOnClickListener(new NecklaceClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            necklaceContainer.addView(galleryItem);
        }

        // Bindi gallery uses the small_ drawables, fourteen of them, so BindiClickListener indices
        // run 0 to 13.
        bindiIds = new int[]{R.drawable.small_make_bindi_00001, R.drawable.small_make_bindi_00002, R.drawable.small_make_bindi_00003,
                R.drawable.small_make_bindi_00004, R.drawable.small_make_bindi_00005,R.drawable.small_make_bindi_00006,
                R.drawable.small_make_bindi_00007, R.drawable.small_make_bindi_00009, R.drawable.small_make_bindi_00010, R.drawable.small_make_bindi_00011,
                R.drawable.small_make_bindi_00012, R.drawable.small_make_bindi_00013, R.drawable.small_make_bindi_00014,
                R.drawable.small_make_bindi_00015};

// inflate bindi views
        bindiContainer = findViewById(R.id.bindiLayout);
        // Same inflate-and-add pattern as the other galleries, into bindiLayout.
        for(int index = 0;index<bindiIds.length;index++){
            View galleryItem = inflater.inflate(R.layout.gallery_item2,bindiContainer,false);
            ImageView imageView = galleryItem.findViewById(R.id.stickerImageView);
            imageView.setImageResource(bindiIds[index]);
            imageView.setOnClickListener(new BindiClickListener(this,index));
            TextView textView = galleryItem.findViewById(R.id.id_index_gallery_item_text);
            bindiContainer.addView(galleryItem);
        }

        //back button called when back button is pressed
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

    }

    //get facelandmarks
    public class FaceDetectTask extends AsyncTask<Void, Void, Void> {
        /**
         * Built when the task object is created, so it uses appContext, which onCreate sets before
         * it executes the task.
         */
        public AlertDialog progressDialog = new SpotsDialog.Builder()
                .setContext(appContext)
                .setCancelable(false)
                .setMessage("Detecting Face...")
                .build();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                PeopleDet peopleDet;
                // The model lives in internal storage because detBitmapFace takes a file path
                // rather than a resource.
                shapeModelPath = new File(Act_MakeUp.this.getFilesDir().getAbsolutePath() + "/" + "shape_detector.dat").toString();
                // Copies only when the file is absent, so only the first run, or one after a
                // failed copy, pays for it.
                if (!new File(shapeModelPath).exists()) {
                    copyModelFromRaw(Act_MakeUp.this);
                }
                peopleDet = new PeopleDet();
                List<VisionDetRet> results = peopleDet.detBitmapFace(Act_Option.selectedBitmap, shapeModelPath);
                // Each face overwrites faceRect and faceBounds but appends its landmarks; with two
                // faces of N points each, landmarkPoints ends with 2N entries whose ids run 0 to
                // N-1 twice.
                for (final VisionDetRet ret : results) {
                    // A ratio of 1 keeps the detector's coordinates unscaled, in pixels of
                    // selectedBitmap.
                    float resizeRatio = 1;
                    faceRect[0] = (int) (ret.getLeft() * resizeRatio);
                    faceRect[1] = (int) (ret.getTop() * resizeRatio);
                    faceRect[2] = (int) (ret.getRight() * resizeRatio);
                    faceRect[3] = (int) (ret.getBottom() * resizeRatio);
                    faceBounds.left = faceRect[0];
                    faceBounds.top = faceRect[1];
                    faceBounds.right = faceRect[2];
                    faceBounds.bottom = faceRect[3];
                    LandmarkPoint landmark;
                    // The static FaceLandmark list is emptied and then pointed at this face's
                    // landmarks, which the loop below copies point by point.
                    FaceLandmark.mLandmarkPoints.clear();
                    FaceLandmark.mLandmarkPoints = ret.getFaceLandmarks();
                    // Each landmark becomes a LandmarkPoint whose id is its index within this
                    // face's landmark list.
                    for (int pointId = 0; pointId != ret.getFaceLandmarks().size(); pointId++) {
                        PointF point = new PointF();
                        point.set(FaceLandmark.mLandmarkPoints.get(pointId).x,
                                FaceLandmark.mLandmarkPoints.get(pointId).y);
                        landmark = new LandmarkPoint(point, pointId);
                        landmarkPoints.add(landmark);
                    }
                }
                //process landmark points into groups
                LandmarkGrouper landmarkProcessor = new LandmarkGrouper(landmarkPoints, faceRect);
                jawPoints = landmarkProcessor.getJawPoints();
                browPoints = landmarkProcessor.getBrowPoints();
                eyePoints = landmarkProcessor.getEyePoints();
                mouthPoints = landmarkProcessor.getMouthPoints();

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new NoFaceToast());

            }


            // Because the exception is caught here, onPostExecute still runs after a failure.
            return null;

        }



        //show the user if no face can be detected in the selected bitmap
        public class NoFaceToast implements Runnable{

            @Override
            public void run() {
                //toast message
                showToast("Could not find face...");
                progressDialog.dismiss();
            }
        }
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();

        }



    }

    //runnable used to reset the
    //saving processing state to false
    public class ResetBusyRunnable implements Runnable{

        @Override
        public void run() {
            isSaving = false;
        }
    }

    /**
     * Hides the corner handles of every AccessoryView when the area around the picture is tapped.
     */
    public class CanvasClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideEditHandles();
        }
    }

    /**
     * Renders a drawable into a new ARGB_8888 bitmap of the given size, stretching it to fill; for
     * example, a 200 by 100 intrinsic size gives a 200 by 100 bitmap of 4 bytes per pixel, 80,000
     * bytes. Bitmap.createBitmap throws if either size is zero or negative, which is the case for
     * drawables with no intrinsic size (-1).
     */
    public Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Helper to save captured bitmap to file before  next activity
     *
     * @return returns the path of the saved bitmap file
     */
    public final String saveBitmapToFile() {
        // File name is savePath followed by the current time in milliseconds and .png; the
        // one-second isSaving guard keeps two saves from one tap burst off the same name.
        File f = new File(Constants.savePath + String.valueOf(System.currentTimeMillis()) + ".png");
        // Creates any missing parent directories; its result is not checked, so a failure only
        // shows up when the stream opens.
        f.getParentFile().mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(f.getPath());
            // PNG is lossless, so the quality value of 100 is ignored by compress.
            capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            f.delete();
        }
        return f.getPath();
    }

    /**
     * Flattens the frame and its overlays into capturedBitmap; handles are hidden first so they
     * are not drawn into the capture.
     */
    public final void captureBitmap() {
        hideEditHandles();

        stickerFrame.refreshDrawableState();
        stickerFrame.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the result stays valid after destroyDrawingCache frees
        // the cache below.
        capturedBitmap = Bitmap.createBitmap(stickerFrame.getDrawingCache());
        // The flattened picture becomes the base image, so the overlays it now contains can be
        // removed without changing what is shown.
        bitmapView.setImageBitmap(capturedBitmap);
        stickerFrame.destroyDrawingCache();

        removeStickerViews();
        removeStickerViews();
    }

    // hide edit handles when the bg is focused on
    public void hideEditHandles() {
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            if (stickerFrame.getChildAt(i) instanceof AccessoryView) {
                AccessoryView frame = (AccessoryView) stickerFrame.getChildAt(i);
                frame.bottomRightHandle.setVisibility(View.INVISIBLE);
                frame.topRightHandle.setVisibility(View.INVISIBLE);
                frame.bottomLeftHandle.setVisibility(View.INVISIBLE);
                frame.topLeftHandle.setVisibility(View.INVISIBLE);
            }
        }
    }

    // remove the sticker views from the bitmap frame
    public void removeStickerViews() {
        // Walks from the last child down because removing a view shifts the indices of the
        // children after it.
        for (int i = stickerFrame.getChildCount() - 1; i >= 0; i--) {
            if (stickerFrame.getChildAt(i) instanceof AccessoryView) {
                AccessoryView frame = (AccessoryView) stickerFrame.getChildAt(i);
                if (frame.getParent() != null) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
            }
        }
    }

    // reference to current editing view
    public final void setActiveStickerView(ImageStickerView view) {
        if (activeStickerView != null)
            activeStickerView.setInEdit(false);
        if (activeBindiView != null)
            activeBindiView.setInEdit(false);
        activeStickerView = view;
        activeStickerView.setInEdit(true);
    }

    // reference to current editing view
    public final void setActiveBindiView(StickerView view) {
        if (activeStickerView != null)
            activeStickerView.setInEdit(false);
        if (activeBindiView != null)
            activeBindiView.setInEdit(false);
        activeBindiView = view;
        activeBindiView.setInEdit(true);
    }

    /**
     * Handles taps on the bottom recycler; the meaning of position depends on the mode flags, as
     * an index into currentStickerIds when placing, and into ColorPalette.colors when tinting.
     */
    public class StickerItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

        @Override
        public void onItemClick(View childView, int position) {
            // Bitmap mode clears the frame and adds two AccessoryViews built from the same bitmap,
            // and records that an overlay exists.
            if (isBitmapMode) {
                // removes all current views to pass in edited image
                isEditing = false;
                removeStickerViews();
                removeStickerViews();
                // position must lie inside currentStickerIds; in hair mode the adapter shows
                // Constants.hairPreviewIds while ids come from Constants.hairIds, so both arrays
                // have to line up by position.
                Drawable drawable = getResources().getDrawable(currentStickerIds[position]);
                currentBitmap = drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                AccessoryView overlay = new AccessoryView(appContext, 0, 0, currentBitmap, 0);

                stickerFrame.addView(overlay);
                overlay.setImageBitmap(currentBitmap);
                isOverlayAdded = true;


                AccessoryView sticker = new AccessoryView(appContext, 0, 0, currentBitmap, 0);
                sticker.setImageBitmap(currentBitmap);
                stickerFrame.addView(sticker);

            } else {
                // Placement path: isEditing follows isHairMode, so the hair colour button becomes
                // usable only after a hair pattern has been placed.
                if (canPlaceSticker) {
                    if (isHairMode) {
                        isEditing = true;
                    } else isEditing = false;
                    Drawable drawable = getResources().getDrawable(currentStickerIds[position]);
                    currentBitmap = drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    activeSticker = new AccessoryView(appContext, 0, 0, currentBitmap, 0);

                    activeSticker.setImageBitmap(currentBitmap);

                    hideEditHandles();
                } else {
                    // tint the current sticker with the picked hair colour
                    Bitmap bitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Paint paint = new Paint();
                    // LightingColorFilter multiplies each channel by the palette colour's channel
                    // over 255 and then adds 1 to blue; with multiplier 0xFF8040, a pixel
                    // (200,200,200) becomes about (200,100,51).
                    paint.setColorFilter(new LightingColorFilter(ColorPalette.colors[position], 1));

                    activeSticker.setImageBitmap(bitmap);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                }

                // Any earlier overlay is removed first, so the frame holds one AccessoryView at a
                // time in this mode.
                removeStickerViews();

                stickerFrame.addView(activeSticker);

            }

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }



    /**
     * Streams the raw model resource into shapeModelPath in 4 KB chunks; the caller must have set
     * shapeModelPath first. A 10,000-byte resource reads as 4096, 4096 and 1808 bytes, then read
     * returns -1 and the loop stops.
     */
    public static void copyModelFromRaw(Act_MakeUp activity) {
        InputStream is = activity.getResources().openRawResource(R.raw.shape_predictor_68_face_landmarks);
        FileOutputStream os;
        try {
            os = new FileOutputStream(activity.shapeModelPath);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = is.read(buffer)) > 0) {
                    os.write(buffer, 0, bytesRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // a partial copy would be taken for the model on every later run
                new File(activity.shapeModelPath).delete();
            } finally {
                try {
                    if(is != null){
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                os.close();
            }
        } catch (Exception e) {
            new File(activity.shapeModelPath).delete();
        }
    }


    /**
     * Cancelling the previous toast keeps rapid messages from queuing; the application context
     * keeps the toast from holding a reference to this activity.
     */
    public final void showToast(String msg) {
        if (activeToast != null)
            activeToast.cancel();

        activeToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        activeToast.show();
    }


    /**
     * One handler for every registered button, dispatched on view id; any exception thrown inside
     * is reported through a toast.
     */
    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.frameMakeUpBitmap:
                    sticker_edit.clearEditState();
                    bindi_edit.clearEditState();
                    break;

                case R.id.relMakeUpCloseDone:
                    isHairMode = false;
                    bottomLayout.setVisibility(View.GONE);
                    bottomScroll.setVisibility(View.VISIBLE);
                    break;

                // Each category case shows one panel and one gallery and hides the other seven of
                // each, so a new category has to be added to every one of these cases.
                case R.id.linMakeUpGoggles:
                    glassesPanel.setVisibility(View.VISIBLE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);


                    stickerHorizontalScroll.setVisibility(View.VISIBLE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);

                    break;

                case R.id.linMakeUpHairFashion:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.VISIBLE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);

                    hairScroll.setVisibility(View.VISIBLE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);


                    break;

                case R.id.linMakeupHairRing:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.VISIBLE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);

                    hairBandScroll.setVisibility(View.VISIBLE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);
                    break;
                case R.id.linMakeUpEyeBrow:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.VISIBLE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);

                    // Besides switching galleries, the eyebrow case leaves hair mode, hides the
                    // hair style row and turns placement back on.
                    isHairMode = false;
                    hairStyleContainer.setVisibility(View.GONE);
                    canPlaceSticker = true;

                    eyebrowScroll.setVisibility(View.VISIBLE);
                    hairBandScroll.setVisibility(View.GONE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);
                    break;
                // Confirm bakes the current overlays into the base image, returns to the category
                // bar and frees the sticker bitmap.
                case R.id.linMakeUpDone1:
                    isEditing = false;
                    isHairMode = false;
                    captureBitmap();
                    bottomLayout.setVisibility(View.GONE);
                    bottomScroll.setVisibility(View.VISIBLE);
                    if (currentBitmap != null) {
                        currentBitmap.recycle();
                        currentBitmap = null;
                    }
                    break;

                // Edit states are cleared and the frame is captured before saving, so the file
                // holds the flattened picture without handles.
                case R.id.linMakeUpDone:

                    sticker_edit.clearEditState();
                    bindi_edit.clearEditState();
                    isEditing = false;
                    isHairMode = false;
                    captureBitmap();

                    if(isSaving)
                        return;
                    isSaving = true;
                    // The post resets isSaving after one second, which is the only window in which
                    // repeated Done taps return early.
                    v.postDelayed(new ResetBusyRunnable(),1000);
                    // saveBitmapToFile returns a path even when writing failed, so the existence
                    // check decides between opening FilterActivity and asking the user to retry.
                    final String filePath = saveBitmapToFile();
                    File savedFile = new File(filePath);
                    if (savedFile.exists()) {
                        Intent intent = new Intent(this, FilterActivity.class);
                        intent.putExtra("imagePath", filePath);
                        startActivity(intent);
                    } else {
                        showToast("Please try again.");
                    }
                    if (currentBitmap != null) {
                        currentBitmap.recycle();
                        currentBitmap = null;
                    }
                    break;

                //earring
                case R.id.linMakeUpEaring:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.VISIBLE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);

                    earringScroll.setVisibility(View.VISIBLE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);
                    break;


                //close button
                case R.id.linMakeUpClose:
                    isHairMode = isEditing = false;
                    removeStickerViews();
                    removeStickerViews();
                    bottomLayout.setVisibility(View.GONE);
                    bottomScroll.setVisibility(View.VISIBLE);
                    if (currentBitmap != null) {
                        currentBitmap.recycle();
                        currentBitmap = null;
                    }
                    break;

                    //hair rig
                case R.id.linMakeUpHair1:
                    isHairMode = true;
                    canPlaceSticker = true;
                    currentStickerIds = Constants.hairIds;
                    stickerAdapter = new StickerAdapter(Constants.hairPreviewIds, true);
                    bottomRecycler.setAdapter(stickerAdapter);
                    break;

                // The palette is shown only once a hair pattern has been placed in hair mode;
                // setting canPlaceSticker to false sends the next recycler tap to the tint path.
                case R.id.linMakeUpHairColor:
                    if (isEditing) {
                        canPlaceSticker = false;
                        hairColorAdapter = new ColorAdapter(ColorPalette.colors, false);
                        bottomRecycler.setAdapter(hairColorAdapter);
                    } else {
                        showToast("select hair pattern first");
                    }
                    break;

                    // neckLace
                case R.id.linMakeUpNecklace:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.VISIBLE);
                    bindiPanel.setVisibility(View.GONE);


                    necklaceScroll.setVisibility(View.VISIBLE);
                    crownScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);
                    break;

                case R.id.linMakeUpBindi:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.GONE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.VISIBLE);

                    bindiScroll.setVisibility(View.VISIBLE);
                    necklaceScroll.setVisibility(View.GONE);
                    crownScroll.setVisibility(View.GONE);
                    hairScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    break;
                case R.id.linMakeUpHairCrown:
                    glassesPanel.setVisibility(View.GONE);
                    ringPanel.setVisibility(View.GONE);
                    eyebrowPanel.setVisibility(View.GONE);
                    earringPanel.setVisibility(View.GONE);
                    fashionPanel.setVisibility(View.GONE);
                    crownPanel.setVisibility(View.VISIBLE);
                    necklacePanel.setVisibility(View.GONE);
                    bindiPanel.setVisibility(View.GONE);

                    crownScroll.setVisibility(View.VISIBLE);
                    hairScroll.setVisibility(View.GONE);
                    earringScroll.setVisibility(View.GONE);
                    stickerHorizontalScroll.setVisibility(View.GONE);
                    hairBandScroll.setVisibility(View.GONE);
                    eyebrowScroll.setVisibility(View.GONE);
                    necklaceScroll.setVisibility(View.GONE);
                    bindiScroll.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            showToast("Could not find face...");
            showToast("Could not find face...");
        }

    }

    /**
     * Android calls this overload only for activities declared to persist across reboots; it only
     * delegates to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Created when the instance is constructed, before onCreate, but it reads activeBindiView only
     * when called, so it sees the current value.
     */
    public EditStateListener bindi_edit = new EditStateListener() {
        @Override
        public void clearEditState() {
            if (activeBindiView != null)
                activeBindiView.setInEdit(false);
        }
    };

    /**
     * Same as bindi_edit, for the view held in activeStickerView.
     */
    public EditStateListener sticker_edit = new EditStateListener() {
        @Override
        public void clearEditState() {
            if (activeStickerView != null)
                activeStickerView.setInEdit(false);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,Act_Option.class));
    }
}
