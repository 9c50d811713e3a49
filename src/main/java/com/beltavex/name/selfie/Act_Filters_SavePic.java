/*
 * Has the same preview-and-filter flow as the plain filter screen: scale the photo from the
 * "imagePath" extra to the screen, list 21 thumbnails whose ids are their indexes, and apply the
 * tapped filter through setCurrentFilter. Saving works differently. The done button deletes the
 * source file at imagePath, asks the media scanner to rescan that path through MediaScanNotifier,
 * and only then starts a SaveTask into the "Face Beauty Makeup" location. Because the save comes
 * after the deletion, it draws on the bitmap gpuImage already holds, not on the file.
 */
package com.beltavex.name.selfie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlabex.beautyplus.app.R;

import java.io.File;

import filters.FilterFactory;

import render.FilterImageView;
import render.ImageFilter;

/**
 * Acts as the SaveListener for the SaveTask started by the done button.
 */
public class Act_Filters_SavePic extends Activity implements FilterImageView.SaveListener {
    public String imagePath;
    public String outputName;
    public FilterImageView gpuImage;
    public ImageFilter currentFilter;
    public LinearLayout filterList;
    public String[] filterNames;
    public Integer[] filterIcons;
    public ImageView selectedView;
    public View itemView;
    public ImageView overlayImage;
    public TextView filterLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_activity_1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gpuImage = (FilterImageView)findViewById(R.id.mainGPUImage);
        imagePath = getIntent().getStringExtra("imagePath");
        // Decoded once here. After the done button deletes this file, the only copy of the picture
        // is the scaled bitmap given to gpuImage.
        Bitmap bmOriginal = BitmapFactory.decodeFile(imagePath);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float bmWidth = displayMetrics.widthPixels;
        float bmHeight = displayMetrics.heightPixels;
        float bmOriginalWidth = bmOriginal.getWidth();
        float bmOriginalHeight = bmOriginal.getHeight();
        // Scaling rules: if the image is wider than the screen, width becomes the screen width.
        // Else, if it is taller, height becomes the screen height. Else, if it is tall
        // (width/height at most 0.75 and height/width over 1.5), it fills the screen height.
        // Otherwise it fills the screen width. The other side always follows the aspect ratio.
        float widthRatio = bmOriginalWidth/bmOriginalHeight;
        float heightRatio = bmOriginalHeight/bmOriginalWidth;

        if(bmOriginalWidth>bmWidth)
        {
            bmHeight = heightRatio*bmWidth;
        }
        else if(bmOriginalHeight>bmHeight)
        {
            bmWidth = widthRatio * bmHeight;
        }
        else if(widthRatio <= 0.75 && heightRatio > 1.5)  //treat as portrait
        {
            bmWidth = widthRatio*bmHeight;
        }
        else
        {
            bmHeight = heightRatio * bmWidth;
        }

        // The int casts drop fractions. For instance, 0.666 x 1080 = 719.3 becomes 719.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmOriginal, (int)bmWidth, (int)bmHeight, false);
        gpuImage.getLayoutParams().height = scaledBitmap.getHeight();
        gpuImage.getLayoutParams().width  = scaledBitmap.getWidth();
        gpuImage.setImage(scaledBitmap);
        filterList = (LinearLayout)findViewById(R.id.hscLinGPU);
        // Labels and icons line up by index, and the listener's switch depends on that order, so
        // all three must change together.
        filterNames = new String[]{"NONE", "1977", "AMARO", "BRANNAN",
                "EARLYBIRD", "HEFE", "HUDSON", "INKWELL", "LOMO", "LORD KELVIN", "NASHVILLE", "RISE", "SIERRA", "SUTRO", "TOASTER", "VALENCIAL",
                "XPROLL", "MONOCHROME", "VIGNETTE", "GRAYSCALE", "SEPIA"};
        filterIcons = new Integer[]{ R.drawable.camera_effects_00001,R.drawable.camera_effects_00002, R.drawable.camera_effects_00003, R.drawable.camera_effects_00004,
                R.drawable.camera_effects_00005, R.drawable.camera_effects_00006,R.drawable.camera_effects_00007, R.drawable.camera_effects_00008,R.drawable.camera_effects_00009,
                R.drawable.camera_effects_00010,R.drawable.camera_effects_00011, R.drawable.camera_effects_00012, R.drawable.camera_effects_00013, R.drawable.camera_effects_00014,
                R.drawable.camera_effects_00015, R.drawable.camera_effects_00016,R.drawable.camera_effects_00017, R.drawable.camera_effects_00018,R.drawable.camera_effects_00019,
                R.drawable.camera_effects_00020, R.drawable.camera_effects_00021};
        filterLabel = (TextView)findViewById(R.id.txtCameraGPU);
        for(int i = 0; i < filterIcons.length;i++)
        {
            itemView = getLayoutInflater().inflate(R.layout.sub_item_filter2, null);
            overlayImage = (ImageView)itemView.findViewById(R.id.imgOverlay);
            TextView tvOverlayName = (TextView)itemView.findViewById(R.id.txtOverlay);
            tvOverlayName.setText(filterNames[i]);
            tvOverlayName.setTextSize(8);
            tvOverlayName.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Each thumbnail's view id is its index from 0 to 20. Highlighting and listener setup
            // both look thumbnails up by these ids.
            overlayImage.setId(i);
            overlayImage.setImageResource(filterIcons[i]);
            overlayImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int pixels = 10;
            overlayImage.setPadding(pixels, pixels, pixels, pixels);
            filterList.addView(itemView);
        }
        for(int i = 0; i < filterIcons.length;i++)
        {
            // Assigning selectedView here matters: the listener created next copies its id into
            // itemIndex during field initialization, before its constructor runs.
            selectedView = (ImageView)findViewById(i);
            selectedView.setOnClickListener(new SavePicFilterClickListener(selectedView));
        }
        findViewById(R.id.linHeaderGPUDone).setOnClickListener(new View.OnClickListener() {
            //save image
            @Override
            public void onClick(View v) {
                // Deletes the picked source photo before saving. If the file is already gone, the
                // deletion and the scan are skipped, and the save still runs.
                File f = new File(imagePath);
                    if (f.exists()) {
                        f.delete();
                        // A fresh File is built for the same path. The scan lets the media index
                        // notice that the file was removed.
                        new MediaScanNotifier(getApplicationContext(), new File(imagePath));
                    }
                    outputName = System.currentTimeMillis() + ".jpg";
                    // Saves whatever gpuImage currently shows, with the active filter, under a
                    // millisecond timestamp name and reports back to this activity.
                    gpuImage.new SaveTask("Face Beauty Makeup", outputName, Act_Filters_SavePic.this).execute();
            }
        });
    }


    /**
     * Remembers the index of its own thumbnail, taken from selectedView while it is being built,
     * and switches the preview filter on each tap.
     */
    public class SavePicFilterClickListener implements View.OnClickListener {
        /**
         * Runs before the constructor body, so it reads the selectedView that onCreate just looked
         * up, which is the same view as curView.
         */
        public int itemIndex = selectedView.getId();
        public SavePicFilterClickListener(ImageView curView)
        {
            selectedView = curView;
        }

        @Override
        public void onClick(View v) {
            // Gives the tapped thumbnail the top bar color.
            for(int i = 0; i < filterIcons.length;i++)
            {
                ImageView curView = (ImageView) findViewById(i);
                // The others are reset to white.
                curView.setBackgroundColor(i == v.getId() ? getResources().getColor(R.color.top_bar_color) : Color.WHITE);
            }
            filterLabel.setVisibility(View.VISIBLE);
            filterLabel.setText(filterNames[itemIndex]);
            filterLabel.setTextSize(30);
            // The label is hidden 5 seconds after each tap. With rapid taps, an earlier hide can
            // fire while a later label is still showing.
            filterLabel.postDelayed(new SavePicHideLabelTask(), 5 * 1000);
            // Only 0 and 17 to 20 are created here. Every other index goes to applyGPUImageFilter,
            // which handles 1 to 16.
            switch (itemIndex)
            {
                case 0: setCurrentFilter(FilterFactory.create(Act_Filters_SavePic.this, FilterFactory.FilterType.WHITE_BALANCE));
                    break;
                case 17: setCurrentFilter(FilterFactory.create(Act_Filters_SavePic.this, FilterFactory.FilterType.MONOCHROME));
                    break;
                case 18: setCurrentFilter(FilterFactory.create(Act_Filters_SavePic.this, FilterFactory.FilterType.VIGNETTE));
                    break;
                case 19: setCurrentFilter(FilterFactory.create(Act_Filters_SavePic.this, FilterFactory.FilterType.GRAYSCALE));
                    break;
                case 20: setCurrentFilter(FilterFactory.create(Act_Filters_SavePic.this, FilterFactory.FilterType.SEPIA));
                    break;
                default:applyGPUImageFilter(itemIndex);
                    break;
            }
        }

        public class SavePicHideLabelTask implements Runnable {
            @Override
            public void run() {
                filterLabel.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Looks the index up in the fixed 0 to 16 mapping, then applies the filter with one
         * setCurrentFilter call after the switch. An unmapped index leaves the preview unchanged.
         */
        public void applyGPUImageFilter(int index) {
            Context context = getApplicationContext();
            FilterFactory.FilterType type;
            // Determine which shader type will be used
            switch (index) {
                // Index 0 applies the white balance filter at once and returns.
                case 0:
                    setCurrentFilter(FilterFactory.create(context, FilterFactory.FilterType.WHITE_BALANCE));
                    return;
                case 1:
                    type = FilterFactory.FilterType.I_1977;
                    break;
                case 2:
                    type = FilterFactory.FilterType.I_AMARO;
                    break;
                case 3:
                    type = FilterFactory.FilterType.I_BRANNAN;
                    break;
                case 4:
                    type = FilterFactory.FilterType.I_EARLYBIRD;
                    break;
                case 5:
                    type = FilterFactory.FilterType.I_HEFE;
                    break;
                case 6:
                    type = FilterFactory.FilterType.I_HUDSON;
                    break;
                case 7:
                    type = FilterFactory.FilterType.I_INKWELL;
                    break;
                case 8:
                    type = FilterFactory.FilterType.I_LOMO;
                    break;
                case 9:
                    type = FilterFactory.FilterType.I_LORDKELVIN;
                    break;
                case 10:
                    type = FilterFactory.FilterType.I_NASHVILLE;
                    break;
                case 11:
                    type = FilterFactory.FilterType.I_RISE;
                    break;
                case 12:
                    type = FilterFactory.FilterType.I_SIERRA;
                    break;
                case 13:
                    type = FilterFactory.FilterType.I_SUTRO;
                    break;
                case 14:
                    type = FilterFactory.FilterType.I_TOASTER;
                    break;
                case 15:
                    type = FilterFactory.FilterType.I_VALENCIA;
                    break;
                case 16:
                    type = FilterFactory.FilterType.I_XPROII;
                    break;
                default:
                    return;
            }

            setCurrentFilter(FilterFactory.create(context, type));
        }
        /**
         * Creating and setting a filter of the class already in use is skipped, so repeat taps do
         * not rebuild the render state. Example: after AMARO, tapping AMARO again returns early,
         * while tapping HEFE replaces it.
         */
        public final void setCurrentFilter(ImageFilter filter) {
            // Do nothing if there is no new filter or it is already in use
            if (currentFilter != null && (filter == null
                    || currentFilter.getClass().equals(filter.getClass()))) {
                return;
            }
            currentFilter = filter;
            gpuImage.setFilter(currentFilter);
        }
    }

    /**
     * Wraps one scan request. The constructor connects, the connection callback issues the scan,
     * and completion disconnects. Each instance is used for a single path.
     */
    public final class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scancon;

        public MediaScanNotifier(Context cxt, File file) {
            filePath = file.getAbsolutePath();
            // The connection is created with this object as its client, so the two callbacks below
            // drive the rest of the sequence.
            scancon = new MediaScannerConnection(cxt, this);
            scancon.connect();
        }
        @Override
        public void onMediaScannerConnected() {
            // A scan can only be requested once the service has connected, which is why it is
            // issued here and not in the constructor. The null MIME type leaves the type to be
            // inferred from the file.
            scancon.scanFile(filePath, null);
        }
        @Override
        public void onScanCompleted(String path, Uri uri) {
            // Disconnects after the single scan, which ends this notifier's job.
            scancon.disconnect();
        }

    }

}
