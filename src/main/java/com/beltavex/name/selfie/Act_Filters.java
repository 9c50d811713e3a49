/*
 * Shows a photo, passed in by file path in the Intent extra "imagePath", scaled to fit the screen,
 * under a row of 21 tappable filter thumbnails, and saves the filtered result when the done header
 * is tapped. onCreate decodes and scales the bitmap, builds one thumbnail per filter, and gives
 * each ImageView its list index as its view id. A FilterClickListener bound to each thumbnail
 * looks views up by those ids to highlight the chosen one. It shows the filter name for five
 * seconds and passes a FilterFactory filter to gpuImage through setCurrentFilter. currentFilter is
 * the state shared between taps, so re-tapping the active filter changes nothing.
 */
package com.beltavex.name.selfie;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlabex.beautyplus.app.R;

import config.Folders;

import filters.FilterFactory;

import render.FilterImageView;
import render.ImageFilter;

/**
 * Registered as the FilterImageView.SaveListener that each SaveTask started from the done button
 * reports to.
 */
public class Act_Filters extends Activity implements FilterImageView.SaveListener {
    public String imagePath;
    public String outputName;
    public FilterImageView gpuImage;
    public ImageFilter currentFilter;
    public LinearLayout filterList;
    /**
     * Index of the "NONE" entry in filterNames and filterIcons.
     */
    public static final int noneIndex = 0;
    public String[] filterNames;
    public Integer[] filterIcons;
    public ImageView selectedView;
    public View itemView;
    public ImageView overlayImage;
    public TextView filterLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_activity_2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gpuImage = (FilterImageView)findViewById(R.id.mainGPUImage);
        imagePath = getIntent().getStringExtra("imagePath");
        // The whole file is decoded at full size before scaling; every size below is derived from
        // this bitmap.
        Bitmap bmOriginal = BitmapFactory.decodeFile(imagePath);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float bmWidth = displayMetrics.widthPixels;
        float bmHeight = displayMetrics.heightPixels;
        float bmOriginalWidth = bmOriginal.getWidth();
        float bmOriginalHeight = bmOriginal.getHeight();
        // The two ratios are reciprocals, so each branch scales one screen dimension and keeps the
        // other. Example: a 2160x1440 image on a 1080x1920 screen takes the first branch, giving
        // 1080 x (1440/2160 x 1080) = 1080x720.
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

        // Casting to int truncates, so sizes can be one pixel short. Passing false skips bilinear
        // filtering.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmOriginal, (int)bmWidth, (int)bmHeight, false);
        // The view is sized to the scaled bitmap so the image is shown at its exact size.
        gpuImage.getLayoutParams().height = scaledBitmap.getHeight();
        gpuImage.getLayoutParams().width  = scaledBitmap.getWidth();
        gpuImage.setImage(scaledBitmap);
        filterList = (LinearLayout)findViewById(R.id.hscLinGPU);
        // filterNames and filterIcons are parallel arrays of 21 entries each. An index chooses
        // both the label and the thumbnail, and it is also the number the click switch maps to a
        // filter type.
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
            // The thumbnail's id is set to its index i. The second loop and
            // FilterClickListener.onClick find thumbnails with findViewById(i), so ids 0 to 20
            // must stay unique in this layout.
            overlayImage.setId(i);
            overlayImage.setImageResource(filterIcons[i]);
            overlayImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int pixels = 10;
            overlayImage.setPadding(pixels, pixels, pixels, pixels);
            filterList.addView(itemView);
        }
        // Runs after every item has been added to filterList, so findViewById can reach each
        // thumbnail by its index id.
        for(int i = 0; i < filterIcons.length;i++)
        {
            // selectedView must be assigned before the listener is built, because the listener's
            // itemIndex initializer reads selectedView.getId() before the constructor body runs.
            selectedView = (ImageView)findViewById(i);
            selectedView.setOnClickListener(new FilterClickListener(selectedView));
        }
        findViewById(R.id.linHeaderGPUDone).setOnClickListener(new View.OnClickListener() {
            //save image
            @Override
            public void onClick(View v) {
                // The file name is the current time in milliseconds, so taps in different
                // milliseconds write different files.
                outputName = System.currentTimeMillis() + ".jpg";
                gpuImage.new SaveTask(Folders.FILTERED, outputName, Act_Filters.this).execute();
            }
        });
    }


    /**
     * One instance per thumbnail. It stores that thumbnail's index and switches the shared preview
     * to the matching filter.
     */
    public class FilterClickListener implements View.OnClickListener {
        /**
         * Field initializers run before the constructor body, so this reads the view assigned in
         * onCreate's second loop, which is the same view passed in as curView. For thumbnail 5
         * this gives itemIndex 5.
         */
        public int itemIndex = selectedView.getId();
        public FilterClickListener(ImageView curView)
        {
            selectedView = curView;
        }

        @Override
        public void onClick(View v) {
            // Walks all 21 ids and highlights only the view that was clicked, comparing by id.
            for(int i = 0; i < filterIcons.length;i++)
            {
                ImageView curView = (ImageView) findViewById(i);
                // Every other thumbnail is reset to white.
                curView.setBackgroundColor(i == v.getId() ? getResources().getColor(R.color.top_bar_color) : Color.WHITE);
            }
            filterLabel.setVisibility(View.VISIBLE);
            filterLabel.setText(filterNames[itemIndex]);
            filterLabel.setTextSize(30);
            // Hides the label after 5000 ms. Every tap posts its own task, and no earlier task is
            // removed.
            filterLabel.postDelayed(new HideLabelTask(), 5 * 1000);
            // Indexes 0 and 17 to 20 are created here with the activity as context. Indexes 1 to
            // 16 go to applyFilterAt, which uses the application context.
            switch (itemIndex)
            {
                case 0: setCurrentFilter(FilterFactory.create(Act_Filters.this, FilterFactory.FilterType.WHITE_BALANCE));
                    break;
                case 17: setCurrentFilter(FilterFactory.create(Act_Filters.this, FilterFactory.FilterType.MONOCHROME));
                    break;
                case 18: setCurrentFilter(FilterFactory.create(Act_Filters.this, FilterFactory.FilterType.VIGNETTE));
                    break;
                case 19: setCurrentFilter(FilterFactory.create(Act_Filters.this, FilterFactory.FilterType.GRAYSCALE));
                    break;
                case 20: setCurrentFilter(FilterFactory.create(Act_Filters.this, FilterFactory.FilterType.SEPIA));
                    break;
                default:applyFilterAt(itemIndex);
                break;
            }
        }

        /**
         * Posted on filterLabel, so run executes on the UI thread, as the visibility change
         * requires.
         */
        public class HideLabelTask implements Runnable {
            @Override
            public void run() {
                filterLabel.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Maps a thumbnail index to a FilterFactory type and applies it. Example: 9 becomes
         * I_LORDKELVIN. Indexes outside 0 to 16 return without changing the filter.
         */
        public void applyFilterAt(int index) {
            Context context = getApplicationContext();
            FilterFactory.FilterType type;
            // Determine which shader type will be used
            switch (index) {
                // Creates and applies the filter itself, then returns, so the shared call at the
                // end is not reached for this index.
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
         * Filters are compared by runtime class, not by instance. Once a filter is set, choosing
         * the same type again, such as tapping SEPIA twice, returns early and gpuImage is not
         * reset. A null filter is ignored once one is set, but is stored while currentFilter is
         * still null.
         */
        public final void setCurrentFilter(ImageFilter filter) {
            // Do nothing if there is no new filter or it is already in use
            if (currentFilter != null && (filter == null
                    || currentFilter.getClass().equals(filter.getClass()))) {
                return;
            }
            currentFilter = filter;
            // Assigned first so currentFilter always names the filter handed to the view.
            gpuImage.setFilter(currentFilter);
        }
    }
}
