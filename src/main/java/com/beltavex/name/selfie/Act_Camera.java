/*
 * Runs a full-screen selfie camera whose live preview is drawn through GPUImage with the current
 * effect filter. onResume opens a camera through the inner CameraHolder, which picks preview and
 * picture sizes, works out the display rotation and hands the camera to GPUImage; onPause releases
 * it. Effects are chosen at random, from a thumbnail strip built in onCreate, or as the start-up
 * default, and all go through applyEffect and setCurrentFilter. The capture button and the
 * volume-down key run a fading countdown and then CaptureRunnable; gallery picks return through
 * the ImageChooserManager callbacks and open cropping.
 */
package com.beltavex.name.selfie;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import com.beltavex.name.Crop.CropActivity;
import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import storage.StorageConfig;

import tools.CameraHelper;
import tools.CapturedPictureCallback;
import tools.FilterTools;
import tools.GifImageRunnable;
import tools.NoImageRunnable;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Full-screen selfie camera screen: GL preview with a selectable effect, an optional countdown
 * before capture, square or rectangle framing, and a gallery pick that leads to cropping. The
 * ImageChooserListener callbacks receive the gallery result.
 */
public class Act_Camera extends Activity implements ImageChooserListener {

    /**
     * Set to this activity in onCreate and used for permission checks, intents, the progress
     * dialog and, cast back to Activity, for reading the display rotation in openCamera.
     */
    public Context context;
    /**
     * Static so that it is shared across instances; showToast cancels whatever it holds before
     * showing a new message, so quick messages replace each other instead of queueing.
     */
    public static Toast toast;

    /**
     * Created only in onActivityResult for a gallery result, so it is null before the first pick;
     * onImageChosen and onError dismiss it inside try blocks for that reason.
     */
    public ProgressDialog progressDialog;
    /**
     * Guard for the volume-down shortcut: onKeyDown sets it on each press and a delayed runnable
     * clears it 10 seconds later, during which further presses only show a toast.
     */
    public boolean capturing = false;

    /**
     * Latest angle reported by OrientationListener, kept static; saveAndPreview passes it to the
     * preview screen as the "rotation" extra.
     */
    public static int deviceOrientation = 0;

    public ImageView overlayView;
    public GLSurfaceView glSurfaceView;
    public GPUImage gpuImage;

    /**
     * Static, so it outlives this instance. The switch button sets it to 0 when camera id 1 is
     * chosen and to 1 otherwise; onResume opens id 1 only when there are exactly two cameras and
     * this is 0, so with its initial value of 0 a two-camera device starts on id 1.
     */
    public static int lastCameraFacing = 0;

    public TextView countdownText;
    public ImageButton switchButton;
    public ImageButton captureButton;
    public ImageButton timerButton;
    public ImageButton rectangleButton;
    public ImageButton squareButton;
    public ImageButton galleryButton;
    public ImageButton filterButton;
    public ImageButton editButton;
    public ImageButton arrowButton;
    public String imagePath;

    public LinearLayout topPanel;
    public LinearLayout bottomPanel;
    public LinearLayout timerPanel;
    public LinearLayout filterPanel;
    public RelativeLayout cameraLayout;
    /**
     * The view that showCountdown is animating; onPause and onBackPressed stop its animation. It
     * stays null until the first countdown starts.
     */
    public TextView animatedText = null;
    public Animation anim;

    /**
     * Bars that SquareModeListener sizes to cover the area above and below a centred square; the
     * rectangle mode hides them.
     */
    public View topMask;
    public View bottomMask;
    /**
     * Covers the preview at start-up and is hidden by hideBack one second after onCreate.
     */
    public View startCover;
    /**
     * The filter most recently given to gpuImage through setCurrentFilter; saveAndPreview copies
     * it into the static lastFilter.
     */
    public GPUImageFilter currentFilter;

    public OrientationEventListener orientationListener;

    /**
     * The bitmap that saveAndPreview writes when a permission request with code 110 is granted, so
     * it must be set before that request is made.
     */
    public Bitmap bmp = null;
    /**
     * Set when a capture is started; onPause, onResume and onBackPressed check it to cancel,
     * resume or clear the pending capture and its countdown.
     */
    public boolean countdownStarted = false;
    /**
     * Time of the last accepted camera switch in elapsedRealtime milliseconds; with the 2500 ms
     * constant below it debounces the switch button.
     */
    public long lastCameraSwitchTime = 0;
    final int Max_Cam_Switch_Time = 2500;
    /**
     * Countdown length in seconds, taken from the timer seek bar. At 0 the capture is posted with
     * no delay and showCountdown leaves the text blank.
     */
    public int timerValue = 0;
    /**
     * 0 for the full rectangle frame and 1 for the square frame; sent to the preview screen as the
     * "flag" extra.
     */
    public int aspectMode = 0;
    /**
     * The number showCountdown displayed last; onPause copies it into rememberLastCountdown, and
     * onResume restarts the countdown from that copy.
     */
    public int lastCountdown = 0;
    public int rememberLastCountdown = 0;
    public LinearLayout scrollLayout;
    /**
     * onCreate checks only the first entry and requests only the camera permission, using request
     * code 111.
     */
    public String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public TextView effectTextValue;
    /**
     * Index set by the random-filter button; onCreate uses its starting value of 0 to highlight
     * the first thumbnail.
     */
    public int selectEffectInt = 0;
    public ImageView dummyView;


    /**
     * Picks the preview size whose aspect ratio is within 0.1 of targetWidth/targetHeight and whose
     * height is closest to targetHeight. With no ratio match, the closest height wins. Example with
     * 640x480 (ratio 1.333): 1280x720 (1.778) is rejected, 800x600 differs in height by 120, and
     * 640x480 by 0, so 640x480 is returned. A null or empty list returns null.
     */
    public static Camera.Size getOptimalPreviewSize(Act_Camera activity, List<Camera.Size> list, int targetWidth, int targetHeight) {
        double targetRatio = (double) targetWidth / targetHeight;
        if (list == null) {
            return null;
        }
        double minFallbackDiff = Double.MAX_VALUE;
        Camera.Size size = null;
        double minDiff = Double.MAX_VALUE;
        // The strict less-than keeps the earliest size when several share the same height
        // distance.
        for (Camera.Size size2 : list) {
            if (Math.abs(((double) size2.width / size2.height) - targetRatio) <= 0.1d
                    && ((double) Math.abs(size2.height - targetHeight)) < minDiff) {
                size = size2;
                minDiff = (double) Math.abs(size2.height - targetHeight);
            }
        }
        // Only when no size came within the ratio tolerance does this second pass ignore the ratio
        // and use height alone.
        if (size == null) {
            for (Camera.Size size3 : list) {
                if (((double) Math.abs(size3.height - targetHeight)) < minFallbackDiff) {
                    size = size3;
                    minFallbackDiff = (double) Math.abs(size3.height - targetHeight);
                }
            }
        }
        return size;
    }

    public static GPUImageFilter lastFilter = null;


    /**
     * Maps effect indices 0–20 to filters and asks the GPU image to redraw. Any other value falls
     * through and leaves the current filter as it is.
     */
    public void applyEffect(int selectedEffect) {
        // Each filter here is built with the application context, whereas FilterSelectListener
        // builds some of its filters with the activity.
        Context context = this.getApplicationContext();
        switch (selectedEffect) {
            case 0:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.WHITE_BALANCE));
                // The surface renders only when dirty, so every filter change needs this call
                // before the preview shows it.
                this.gpuImage.requestRender();
                break;
            case 1:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_1977));
                this.gpuImage.requestRender();
                break;
            case 2:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_AMARO));
                this.gpuImage.requestRender();
                break;
            case 3:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_BRANNAN));
                this.gpuImage.requestRender();
                break;
            case 4:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_EARLYBIRD));
                this.gpuImage.requestRender();
                break;
            case 5:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_HEFE));
                this.gpuImage.requestRender();
                break;
            case 6:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_HUDSON));
                this.gpuImage.requestRender();
                break;
            case 7:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_INKWELL));
                this.gpuImage.requestRender();
                break;
            case 8:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_LOMO));
                this.gpuImage.requestRender();
                break;
            case 9:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_LORDKELVIN));
                this.gpuImage.requestRender();
                break;
            case 10:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_NASHVILLE));
                this.gpuImage.requestRender();
                break;
            case 11:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_RISE));
                this.gpuImage.requestRender();
                break;
            case 12:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_SIERRA));
                this.gpuImage.requestRender();
                break;
            case 13:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_SUTRO));
                this.gpuImage.requestRender();
                break;
            case 14:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_TOASTER));
                this.gpuImage.requestRender();
                break;
            case 15:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_VALENCIA));
                this.gpuImage.requestRender();
                break;
            case 16:
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.I_XPROII));
                this.gpuImage.requestRender();
                break;
            case 17: case 18: case 19: case 20:
                // Cases 17 to 20 take the filter type by its position in the FilterType
                // declaration order, so reordering that enum changes which filter these indices
                // get.
                setCurrentFilter(FilterTools.createFilter(context, FilterTools.FilterType.values()[selectedEffect]));
                this.gpuImage.requestRender();
                break;

        }
    }

    // the first three slots have no drawable
    public Integer[] imageIDs = {
            null,
            null,
            null,
            R.drawable.camera_effects_00004,
            R.drawable.camera_effects_00004,
            R.drawable.camera_effects_00005,
            R.drawable.camera_effects_00007,
            R.drawable.camera_effects_00008,
            R.drawable.camera_effects_00009,
            R.drawable.camera_effects_00010,
            R.drawable.camera_effects_00011,
            R.drawable.camera_effects_00012,
            R.drawable.camera_effects_00013,
            R.drawable.camera_effects_00014,
            R.drawable.camera_effects_00015,
            R.drawable.camera_effects_00016,
            R.drawable.camera_effects_00017,
            R.drawable.camera_effects_00018,
            R.drawable.camera_effects_00019,
            R.drawable.camera_effects_00020,
            R.drawable.camera_effects_00021,

    };

    /**
     * Indexed by effect number, in the same order as applyEffect's cases and the thumbnail ids.
     * Its 21 entries match the length of imageIDs, which sets both the range of random picks and
     * the number of thumbnails.
     */
    public String effectNames[] = {"NONE", "1977", "AMARO", "BRANNAN", "EARLYBIRD", "HEFE", "HUDSON", "INKWELL", "LOMO",
            "LORD KELVIN", "NASHVILLE", "RISE", "SIERRA", "SUTRO", "TOASTER", "VALENCIAL", "XPROLL", "MONOCHROME",
            "VIGNETTE", "GRAYSCALE", "SEPIA"};

    /**
     * Holds the most recently inflated thumbnail row; after onCreate's loop it is the last one.
     */
    public View effectView;

    /**
     * On API 22 and below, permissions are granted at install time, so this returns true without
     * asking; from API 23 it asks ContextCompat whether the permission is currently granted.
     */
    public final boolean hasPermission(String perm) {
        return !(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                || (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Opens the timer panel and connects its seek bar to the countdown length.
     */
    public class TimerButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Puts the five toolbar icons back to their normal drawables, as most of the button
            // handlers in this file do first.
            filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
            galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
            rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
            squareButton.setImageResource(R.drawable.selfie_camera_square);
            timerButton.setImageResource(R.drawable.selfie_camera_timer);

            timerPanel.setVisibility(View.VISIBLE);

            // Each click installs a new listener, which replaces the one set before.
            seekBarTime.setOnSeekBarChangeListener(new seekBarTimerListener());
        }


        public class seekBarTimerListener implements SeekBar.OnSeekBarChangeListener {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The progress is written into the countdown text and then parsed back into
                // timerValue, so the text also shows the chosen seconds; for example progress 5
                // becomes "5" and then 5.
                countdownText.setText(String.valueOf(progress));
                timerValue = Integer.parseInt(countdownText.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        }

    }

    /**
     * Picks an effect at random, applies it, shows its name for five seconds and moves the
     * highlight to its thumbnail.
     */
    public class RandomFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {


            filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
            galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
            rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
            squareButton.setImageResource(R.drawable.selfie_camera_square);
            timerButton.setImageResource(R.drawable.selfie_camera_timer);

            // nextInt excludes its bound, so with 21 entries the index runs from 0 to 20, exactly
            // the range applyEffect handles.
            selectEffectInt = new Random().nextInt(imageIDs.length);
            applyEffect(selectEffectInt);

            effectTextValue.setVisibility(View.VISIBLE);
            effectTextValue.setText(effectNames[selectEffectInt]);
            effectTextValue.setTextSize(30);
            effectTextValue.postDelayed(new hideRandomNamePopup(), 5000);


            // Relies on onCreate having given thumbnail i the view id i; each lookup is stored in
            // the shared dv field. The chosen thumbnail turns black and all the others white.
            for (int i = 0; i < imageIDs.length; i++){
                dv = (ImageView)findViewById(i);
                if(selectEffectInt==i){
                    dv.setBackgroundColor(Color.BLACK);

                }
                else{
                    dv.setBackgroundColor(Color.WHITE);

                }
            }
        }

        public class hideRandomNamePopup implements Runnable {
            @Override
            public void run() {
                effectTextValue.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Click handler for one thumbnail; the effect index is the view id read once in the
     * constructor.
     */
    public class FilterSelectListener implements View.OnClickListener {

        public int selectEffect;

        @Override
        public void onClick(View v) {
            // The highlight follows the clicked view's id, which is the same number as
            // selectEffect because the constructor read that id.
            for (int i = 0; i < imageIDs.length; i++) {
                ImageView dv = (ImageView) findViewById(i);
                if (i == v.getId()) {
                    dv.setBackgroundColor(Color.BLACK);
                } else {
                    dv.setBackgroundColor(Color.WHITE);
                }
            }
            effectTextValue.setVisibility(View.VISIBLE);
            effectTextValue.setText(effectNames[selectEffect]);
            effectTextValue.setTextSize(30);
            effectTextValue.postDelayed(new hideFilterNamePopup(), 5000);


            // Cases 0 and 17 to 20 build their filter here with the activity as context, while 1
            // to 16 are passed on to applyEffect; an id outside 0 to 20 changes nothing.
            switch (selectEffect) {
                case 0:
                    setCurrentFilter(FilterTools.createFilter(Act_Camera.this, FilterTools.FilterType.WHITE_BALANCE));
                    Act_Camera.this.gpuImage.requestRender();
                    break;
                case 1:
                    applyEffect(1);
                    break;
                case 2:
                    applyEffect(2);
                    break;
                case 3:
                    applyEffect(3);
                    break;
                case 4:
                    applyEffect(4);
                    break;
                case 5:
                    applyEffect(5);
                    break;
                case 6:
                    applyEffect(6);
                    break;
                case 7:
                    applyEffect(7);
                    break;
                case 8:
                    applyEffect(8);
                    break;
                case 9:
                    applyEffect(9);
                    break;
                case 10:
                    applyEffect(10);
                    break;
                case 11:
                    applyEffect(11);
                    break;
                case 12:
                    applyEffect(12);
                    break;
                case 13:
                    applyEffect(13);
                    break;
                case 14:
                    applyEffect(14);
                    break;
                case 15:
                    applyEffect(15);
                    break;
                case 16:
                    applyEffect(16);
                    break;
                case 17:
                    setCurrentFilter(FilterTools.createFilter(Act_Camera.this, FilterTools.FilterType.MONOCHROME));
                    Act_Camera.this.gpuImage.requestRender();
                    break;
                case 18:
                    setCurrentFilter(FilterTools.createFilter(Act_Camera.this, FilterTools.FilterType.VIGNETTE));
                    Act_Camera.this.gpuImage.requestRender();
                    break;
                case 19:
                    setCurrentFilter(FilterTools.createFilter(Act_Camera.this, FilterTools.FilterType.GRAYSCALE));
                    Act_Camera.this.gpuImage.requestRender();
                    break;
                case 20:
                    setCurrentFilter(FilterTools.createFilter(Act_Camera.this, FilterTools.FilterType.SEPIA));
                    Act_Camera.this.gpuImage.requestRender();
                    break;
            }


        }

        public class hideFilterNamePopup implements Runnable {
            @Override
            public void run() {
                effectTextValue.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Stores the thumbnail in the activity-wide lastClickedView as well; because the edit
         * button builds these listeners in a loop, that field ends up holding the last thumbnail.
         */
        public FilterSelectListener(ImageView dv) {
            lastClickedView = dv;
            selectEffect = lastClickedView.getId();
        }
    }

    public ImageView lastClickedView;
    /**
     * Scratch field reused by the highlight loops in RandomFilterListener and onCreate.
     */
    public ImageView dv;
    /**
     * Built for each gallery request; if it is null when the result arrives, onActivityResult
     * rebuilds it from requestCodeImagePicker and chosenFile.
     */
    public ImageChooserManager imagePicker;
    public int requestCodeImagePicker;
    /**
     * Value returned by choose(), kept so that a rebuilt chooser can be reinitialised with it.
     */
    public String chosenFile;

    /**
     * Wired to the square button. The two buttons act as a toggle: the visible one shows the
     * current mode, and tapping it switches to the other mode and shows the other button.
     */
    public class RectangleModeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
            galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
            rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
            squareButton.setImageResource(R.drawable.selfie_camera_square);
            timerButton.setImageResource(R.drawable.selfie_camera_timer);


            // Rectangle mode only hides the masks; the preview itself is left as it is.
            aspectMode = 0;

            squareButton.setVisibility(View.INVISIBLE);
            rectangleButton.setVisibility(View.VISIBLE);
            topMask.setVisibility(View.INVISIBLE);
            bottomMask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wired to the rectangle button. It switches to square mode by sizing the two masks so that
     * only a width-by-width area in the middle of the camera layout stays uncovered.
     */
    public class SquareModeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
            galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
            rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
            squareButton.setImageResource(R.drawable.selfie_camera_square);
            timerButton.setImageResource(R.drawable.selfie_camera_timer);

            aspectMode = 1;
            int width = cameraLayout.getWidth();
            int height = cameraLayout.getHeight();
            ViewGroup.LayoutParams lparams1 = topMask.getLayoutParams();
            ViewGroup.LayoutParams lparams2 = bottomMask.getLayoutParams();
            // Each mask takes half of the height left over; for example, a 1080x1920 layout gives
            // two 420-pixel bars and leaves a 1080 square. This works out only when the layout is
            // taller than it is wide.
            lparams1.height = (height - width) / 2;
            lparams1.width = width;
            lparams2.height = (height - width) / 2;
            lparams2.width = width;
            topMask.setLayoutParams(lparams1);
            bottomMask.setLayoutParams(lparams2);
            squareButton.setVisibility(View.VISIBLE);
            rectangleButton.setVisibility(View.INVISIBLE);
            topMask.setVisibility(View.VISIBLE);
            bottomMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views, configures GL, installs the listeners and builds the thumbnail strip; the
     * camera itself is opened later, in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selfie_camera_activity_new);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        // Only the camera permission is requested here, with code 111; onRequestPermissionsResult
        // finishes the activity if it is denied.
        if (!hasPermission(perms[0])) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    111
            );
        }


        timerButton = (ImageButton) findViewById(R.id.ibTimer);
        editButton = (ImageButton) findViewById(R.id.ibEdit);
        switchButton = (ImageButton) findViewById(R.id.ibSwitchCamera);
        captureButton = (ImageButton) findViewById(R.id.ibCapture);
        filterButton = (ImageButton) findViewById(R.id.ibFilter);
        scrollLayout = (LinearLayout) findViewById(R.id.hscLinGPU);
        filterPanel = (LinearLayout) findViewById(R.id.linHSCFilter);
        arrowButton = (ImageButton) findViewById(R.id.inDownArrow);

        squareButton = (ImageButton) findViewById(R.id.ibPhotoSquare);
        rectangleButton = (ImageButton) findViewById(R.id.ibPhotoRectangle);
        galleryButton = (ImageButton) findViewById(R.id.ibGallery);


        this.glSurfaceView = (GLSurfaceView) findViewById(R.id.cameraGLSurfaceView1);
        cameraLayout = (RelativeLayout) findViewById(R.id.relativeCamera);

        effectTextValue = (TextView) findViewById(R.id.txtCameraGPU);

        countdownText = (TextView) findViewById(R.id.txtCameraCountDown);

        topMask = findViewById(R.id.mView1);
        bottomMask = findViewById(R.id.mView2);
        startCover = findViewById(R.id.mViewBack);
        seekBarTime = (SeekBar) findViewById(R.id.seekBarCameraTime);
        timerPanel = (LinearLayout) findViewById(R.id.linSeekBarTime);
        topPanel = (LinearLayout) findViewById(R.id.linCameraUpper);
        bottomPanel = (LinearLayout) findViewById(R.id.linCameraDown);

        dummyView = (ImageView) findViewById(R.id.ivDummyView);


        // Used here only to test whether both a front and a back camera exist.
        cameraHelper = new CameraHelper(this);

        cameraHolder = new CameraHolder();

        // The GL view is attached to gpuImage by hand, and the lines that follow give it an OpenGL
        // ES 2 context, 8-bit RGBA colour with a 16-bit depth buffer, gpuImage's renderer, and
        // on-demand rendering.
        gpuImage = new GPUImage(context);
        gpuImage.mGlSurfaceView = this.glSurfaceView;
        // Config GL
        gpuImage.mGlSurfaceView.setEGLContextClientVersion(2);
        gpuImage.mGlSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        gpuImage.mGlSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        gpuImage.mGlSurfaceView.setRenderer(gpuImage.mRenderer);
        gpuImage.mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        gpuImage.mGlSurfaceView.requestRender();



        // Enabled here and disabled in onDestroy, so it reports orientation for the whole life of
        // the activity.
        orientationListener = new Act_Camera.OrientationListener(this, SensorManager.SENSOR_DELAY_NORMAL);

        orientationListener.enable();

        // Switching is offered only when there is both a front and a back camera.
        if (!cameraHelper.impl.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)
                || !cameraHelper.impl.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK)) {
            switchButton.setVisibility(View.GONE);
        }

        applyEffect(0);

        effectTextValue.setVisibility(View.VISIBLE);
        effectTextValue.setText(effectNames[0]);
        effectTextValue.setTextSize(30);
        // The start-up effect name is shown for five seconds, and the cover over the preview is
        // removed after one second.
        effectTextValue.postDelayed(new hideEffectNamePopup(), 5000);
        startCover.postDelayed(new hideBack(), 1000);


        timerButton.setOnClickListener(new TimerButtonListener());


        filterButton.setOnClickListener(new RandomFilterListener());


        // The listeners are crossed on purpose: each button switches to the mode it does not stand
        // for.
        squareButton.setOnClickListener(new RectangleModeListener());


        rectangleButton.setOnClickListener(new SquareModeListener());

        switchButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Switch taps less than 2500 ms apart are dropped; for example, after a switch at
                // 1000 ms, a tap at 3000 ms gives a difference of 2000 and is ignored.
                long timeDiff = SystemClock.elapsedRealtime() - lastCameraSwitchTime;
                if (timeDiff >= Max_Cam_Switch_Time) {
                    lastCameraSwitchTime = SystemClock.elapsedRealtime();
                    // The camera has to be released first, because openCamera opens a new one only
                    // when none is held.
                    cameraHolder.releaseCamera();
                    // Cycles through the camera ids; with two cameras, id 0 becomes 1 and id 1
                    // becomes 0.
                    int nextCameraId = (cameraHolder.cameraId + 1) % Camera.getNumberOfCameras();
                    cameraHolder.cameraId = nextCameraId;
                    lastCameraFacing = nextCameraId == 1 ? 0 : 1;
                    cameraHolder.openCamera(nextCameraId);
                }
            }
        });


        captureButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                countdownStarted = true;

                filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
                galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
                rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
                squareButton.setImageResource(R.drawable.selfie_camera_square);
                timerButton.setImageResource(R.drawable.selfie_camera_timer);


                // Every control is locked until the activity ends or is resumed; galleryButton is
                // disabled here a second time.
                disableControls();
                timerPanel.setVisibility(View.GONE);
                galleryButton.setEnabled(false);
                // The fading countdown and the delayed capture start together, so with timerValue
                // 3 the numbers 3, 2 and 1 fade out over about three seconds and the capture runs
                // at 3000 ms.
                showCountdown(countdownText, timerValue);
                timerHandler = new Handler();
                timerHandler.postDelayed(captureRunnable, timerValue * 1000);


            }
        });

        // Closes the filter strip and brings back the toolbars and the capture button, as
        // onBackPressed does while the strip is open.
        arrowButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                filterPanel.setVisibility(View.INVISIBLE);
                topPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                dummyView.setVisibility(View.VISIBLE);
                captureButton.setEnabled(true);
            }
        });


        editButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
                galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
                rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
                squareButton.setImageResource(R.drawable.selfie_camera_square);
                timerButton.setImageResource(R.drawable.selfie_camera_timer);

                // Hides the toolbars and disables capture while the filter strip is open.
                topPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.INVISIBLE);
                dummyView.setVisibility(View.GONE);

                timerPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.VISIBLE);
                captureButton.setEnabled(false);
                // Attaches a new selection listener to every thumbnail each time the strip is
                // opened; the lookup by index depends on the ids set in the loop below.
                for (int i = 0; i < imageIDs.length; i++) {
                    ImageView dv = (ImageView) findViewById(i);
                    dv.setOnClickListener(new FilterSelectListener(dv));


                }


            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Code 291 is given to the chooser and is also what onActivityResult checks for,
                // so the two must stay equal.
                Act_Camera.this.requestCodeImagePicker = 291;
                Act_Camera.this.imagePicker = new ImageChooserManager(Act_Camera.this, 291, true);
                Act_Camera.this.imagePicker.setImageChooserListener(Act_Camera.this);
                // Old chooser files are removed before a new pick; any exception from choose() is
                // only printed, so a failed start leaves the screen as it was.
                Act_Camera.this.imagePicker.clearOldFiles();
                try {
                    Act_Camera.this.chosenFile = Act_Camera.this.imagePicker.choose();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

//filter       

        for (int i = 0; i < imageIDs.length; i++) {

            // One row is inflated per effect, with no parent, and added to the scroll strip. The
            // length of imageIDs sets how many rows there are.
            effectView = getLayoutInflater().inflate(R.layout.sub_item_effects, null);
            overlayView = (ImageView) effectView.findViewById(R.id.imgOverlay);
            TextView tv = (TextView) effectView.findViewById(R.id.txtOverlay);
            tv.setText(effectNames[i]);
            tv.setTextSize(8);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The view id equals the effect index, which lets every handler find a thumbnail with
            // findViewById(i) and read the index back from getId().
            overlayView.setId(i);

            overlayView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            overlayView.setPadding(5, 5, 5, 5);


            scrollLayout.addView(effectView);


        }

        // This must run after the loop above, because only then does a view with id
        // selectEffectInt exist to highlight.
        dv = (ImageView) this.findViewById(selectEffectInt);
        dv.setBackgroundColor(Color.BLACK);

        setCurrentFilter(FilterTools.createFilter(this, FilterTools.FilterType.WHITE_BALANCE));
        gpuImage.requestRender();
    }

    public class hideBack implements Runnable {
        @Override
        public void run() {
            startCover.setVisibility(View.INVISIBLE);
        }
    }

    public class hideEffectNamePopup implements Runnable {
        @Override
        public void run() {
            effectTextValue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hands a gallery image to the crop screen; runOnUiThread is used to run it on the UI thread.
     */
    public class OpenCropRunnable implements Runnable {
        public final String imagePath;

        public OpenCropRunnable(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public void run() {
            // Decodes the whole file into the static bitmap on Act_Option and sets the static
            // picking flag on Act_Camera_Preview before CropActivity starts, so both are in place
            // when it opens.
            Act_Option.selectedBitmap = BitmapFactory.decodeFile(imagePath);
            Act_Camera_Preview.cameraPicking = true;
            Intent intent = new Intent(Act_Camera.this.context, CropActivity.class);
            intent.putExtra("imagePath", imagePath);
            Act_Camera.this.startActivity(intent);
            System.gc();
        }
    }


    public Handler timerHandler;
    public Runnable captureRunnable = new CaptureRunnable();
    public SeekBar seekBarTime;

    /**
     * A pending capture is cancelled and the last number shown is remembered, so that onResume can
     * restart the countdown from there.
     */
    @Override
    public void onPause() {
        if (countdownStarted) {
            timerHandler.removeCallbacks(captureRunnable);
            timerHandler.removeMessages(0);
            animatedText.clearAnimation();
            rememberLastCountdown = lastCountdown;
        }
        // The camera is always released on pause, because onResume opens it again.
        cameraHolder.releaseCamera();
        super.onPause();
    }

    @Override
    public void onResume() {

        // A countdown that was interrupted restarts from the remembered number, with a matching
        // delay; otherwise the controls are unlocked.
        if (timerValue > 0 && countdownStarted) {
            disableControls();
            countdownText.setText(String.valueOf(rememberLastCountdown));
            showCountdown(countdownText, rememberLastCountdown);
            timerHandler.postDelayed(captureRunnable, rememberLastCountdown * 1000);
        } else {
            enableControls();
        }
        super.onResume();
        int cameraCount = Camera.getNumberOfCameras();
        int cameraId = 0;
        // With exactly two cameras and lastCameraFacing at 0 this opens id 1; in every other case
        // it opens id 0. Because onResume follows onCreate, this is also where the camera is
        // opened the first time.
        if (cameraCount != 2 || lastCameraFacing != 0) {
            cameraId = 0;
        } else {
            cameraId = 1;
        }
        cameraHolder.cameraId = cameraId;
        cameraHolder.openCamera(cameraHolder.cameraId);
    }

    @Override
    public void onDestroy() {
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A code of 100 that is granted opens the
        // preview and then reaches finish(). A code of 110 that is granted saves the picture and
        // returns. A code of 110 or 111 that is denied finishes the activity. Unknown codes are
        // ignored.
        switch (requestCode) {
            case 100:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(new Intent(context, Act_Camera_Preview.class));
                break;
            case 110:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picture is saved and the method returns, so the finish() below is
                    // skipped; saveAndPreview finishes the activity itself.
                    saveAndPreview(bmp);
                    return;
                }
                break;
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                break;
            default:
                return;
        }
        finish();
    }

    /**
     * Runs when the countdown ends and takes the picture, asking for autofocus first unless
     * continuous focus is already on.
     */
    public class CaptureRunnable implements Runnable {
        @Override
        public void run() {


            // No camera is held when it could not be opened; the shot then fails as a failed capture does.
            if (cameraHolder.camera == null) {
                Act_Camera.showToast(Act_Camera.this, "There is some problem in capturing the image, try again");
                Act_Camera.this.finish();
                Act_Camera.this.startActivity(Act_Camera.this.getIntent());
                return;
            }
            // openCamera selects continuous-picture focus when the camera supports it, and in that
            // case the shot is taken right away without an autofocus pass.
            if (cameraHolder.camera.getParameters().getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                try {
                    // On a RuntimeException the user sees a toast and the activity restarts itself
                    // with its own intent.
                    cameraHolder.camera.takePicture(null, null, new CapturedPictureCallback(Act_Camera.this));
                } catch (RuntimeException e) {
                    Act_Camera.showToast(Act_Camera.this, "There is some problem in capturing the image, try again");
                    Act_Camera.this.finish();
                    Act_Camera.this.startActivity(Act_Camera.this.getIntent());
                }
            } else {
                // The picture is taken in the callback whether or not focusing succeeded.
                cameraHolder.camera.autoFocus(new AutoFocusHandler());
            }
        }

        public class AutoFocusHandler implements Camera.AutoFocusCallback {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                try {
                    cameraHolder.camera.takePicture(null, null, new CapturedPictureCallback(Act_Camera.this));
                } catch (RuntimeException e) {
                    Act_Camera.showToast(Act_Camera.this, "There is some problem in capturing the image, try again");
                    Act_Camera.this.finish();
                    Act_Camera.this.startActivity(Act_Camera.this.getIntent());
                }
            }
        }
    }


    /**
     * Shows sec, fades it out over one second, then calls itself with sec minus one; at 0 the text
     * is cleared and the chain ends. For example, 3 shows 3, 2 and 1 and then blank. lastCountdown
     * always holds the most recent non-zero number.
     */
    public final void showCountdown(final TextView txt, final int sec) {
        animatedText = txt;
        txt.setText(String.valueOf(sec));
        if (sec == 0) {
            txt.setText("");
        } else {
            anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000);
            lastCountdown = sec;
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showCountdown(animatedText, sec - 1);
                }
            });
            txt.startAnimation(anim);
        }

    }

    /**
     * The filter is replaced only when none is set yet, or when the new one is non-null and of a
     * different class; a filter of the same class, or a null one, leaves the preview as it is.
     */
    public final void setCurrentFilter(GPUImageFilter filter) {
        if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImage.setFilter(filter);
        }
    }


    /**
     * Counterpart of disableControls; it covers the same eight buttons.
     */
    public void enableControls() {
        switchButton.setEnabled(true);
        captureButton.setEnabled(true);
        timerButton.setEnabled(true);
        rectangleButton.setEnabled(true);
        squareButton.setEnabled(true);
        filterButton.setEnabled(true);
        editButton.setEnabled(true);
        galleryButton.setEnabled(true);
    }

    public void disableControls() {
        switchButton.setEnabled(false);
        captureButton.setEnabled(false);
        timerButton.setEnabled(false);
        rectangleButton.setEnabled(false);
        squareButton.setEnabled(false);
        filterButton.setEnabled(false);
        editButton.setEnabled(false);
        galleryButton.setEnabled(false);
    }

    /**
     * Volume-down starts a capture exactly as the capture button does, unless a press in the last
     * 10 seconds already did.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (capturing) {
                Toast.makeText(Act_Camera.this, "Capture photo in progress...", Toast.LENGTH_SHORT).show();
            } else {
                countdownStarted = true;
                filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
                galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
                rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
                squareButton.setImageResource(R.drawable.selfie_camera_square);
                timerButton.setImageResource(R.drawable.selfie_camera_timer);


                disableControls();
                timerPanel.setVisibility(View.GONE);
                galleryButton.setEnabled(false);
                showCountdown(countdownText, timerValue);
                timerHandler = new Handler();
                timerHandler.postDelayed(captureRunnable, timerValue * 1000);

            }
            // Every press sets the flag again and schedules its own 10-second reset.
            capturing = true;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    capturing = false;
                }
            }, 10000);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

        }
        // Every key is reported as handled, so the system never processes volume or any other key
        // while this screen is showing.
        return true;
    }


    /**
     * Only successful results for code 291 are handled; a non-cancelable progress dialog is shown
     * until onImageChosen or onError dismisses it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 291) {
            // A null chooser is rebuilt and pointed back at the stored chosenFile before the
            // result is submitted.
            if (imagePicker == null) {
                imagePicker = new ImageChooserManager(this, requestCodeImagePicker, true);
                imagePicker.setImageChooserListener(this);
                imagePicker.reinitialize(chosenFile);
            }
            progressDialog = new ProgressDialog(context, android.R.style.Theme_Holo_Light_Dialog);
            progressDialog.setTitle("Photo Selection");
            progressDialog.setMessage("please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The chooser processes the returned data and reports through onImageChosen or
            // onError.
            imagePicker.submit(requestCode, data);
        }
    }

    /**
     * Routes the chosen file: no path goes to NoImageRunnable, a GIF to GifImageRunnable, and any
     * other file is checked as an image and either cropped or reported as unsupported.
     */
    @Override
    public void onImageChosen(ChosenImage chosenImage) {
        try {
            // The dialog may be null or already gone, so any exception while dismissing it is
            // ignored.
            progressDialog.dismiss();
        } catch (Exception exception) {
        }
        String path = chosenImage.getFilePathOriginal();
        imagePath = path;
        Runnable runnable;
        if (path == null) {
            runnable = new NoImageRunnable(this);
        } else {
            // Only the lower-case and upper-case extensions count, so ".Gif" is treated as an
            // ordinary image.
            if (!path.endsWith(".GIF") && !path.endsWith(".gif")) {
                // read only the bounds to check that the file is a decodable image
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(path)) {
                    BitmapFactory.decodeStream(in, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the file could not be opened, the options keep width 0, and a file that is no
                // image gets -1; neither is opened, and the user is told.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    runOnUiThread(new OpenCropRunnable(path));
                } else {
                    onError("Image not supported");
                }
                // The non-GIF branch handles its own outcome and returns, so it never reaches the
                // shared runOnUiThread below.
                return;
            }
            runnable = new GifImageRunnable(this);
        }
        runOnUiThread(runnable);
    }

    /**
     * Multi-image results are not used on this screen.
     */
    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    /**
     * The message depends on imagePath: null means nothing was chosen, and any path means the file
     * was not usable. onImageChosen sets imagePath before calling here.
     */
    @Override
    public void onError(String error) {
        Log.d("failed image picking ", error);
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Act_Camera.this.progressDialog.dismiss();
                } catch (Exception exception) {
                }
                Act_Camera.showToast(Act_Camera.this,
                        Act_Camera.this.imagePath == null ? "Please select the image" : "Image not supported");
            }
        });
    }

    /**
     * Uses the application context, so the toast does not hold a reference to the activity.
     */
    public static void showToast(Act_Camera activity, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns the widest 4:3 size no wider than 1280, or the first size in the list when none
     * qualifies; an empty list makes get(0) throw. Example: from 1920x1440, 640x480, 1280x960 and
     * 1280x720 it returns 1280x960.
     */
    public Camera.Size getOptimalPictureSize(List<Camera.Size> supportedPictureSizes) {
        Integer fourByThree;
        Integer wider;
        Integer notTooWide;
        Camera.Size size = null;
        for (Camera.Size size2 : supportedPictureSizes) {
            // Each side is divided with integer division before being compared: 1280x960 gives 320
            // and 320 and is accepted, while 1280x720 gives 320 and 240 and is not.
            if (((float) (size2.width / 4)) == ((float) (size2.height / 3))) {
                fourByThree = Integer.valueOf(1);
            } else {
                fourByThree = null;
            }
            // Compared against the current best, which changes only when all three tests pass, so
            // the result is the widest of the qualifying sizes.
            if (size == null || size2.width > size.width) {
                wider = Integer.valueOf(1);
            } else {
                wider = null;
            }
            if (size2.width <= 1280) {
                notTooWide = Integer.valueOf(1);
            } else {
                notTooWide = null;
            }
            if (fourByThree != null && notTooWide != null && wider != null) {
                size = size2;
            }
        }
        return size == null ? supportedPictureSizes.get(0) : size;
    }


    /**
     * Owns the single open camera and its id; CaptureRunnable reads the camera from here, and the
     * switch button and onResume set the id before calling openCamera.
     */
    public class CameraHolder {

        public int cameraId;
        public Camera camera = null;


        /**
         * With no camera held the NullPointerException is swallowed, so calling this twice, or
         * before any open, does nothing.
         */
        public final void releaseCamera() {
            try {
                cameraHolder.camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (NullPointerException e) {
            }

        }


        /**
         * Opens the camera only if none is held, then sets sizes, JPEG quality and focus and
         * passes the camera to gpuImage. If Camera.open fails, the camera stays null, the next
         * line throws, and the NullPointerException catch ends setup quietly.
         */
        public final void openCamera(int idx) {
            if (camera == null) {
                try {
                    camera = Camera.open(idx);
                } catch (Exception e) {
                    e.printStackTrace();
                    camera = null;
                }
            }
            try {
                Camera.Parameters param = cameraHolder.camera.getParameters();
                // The preview aims at 640x480; if getOptimalPreviewSize returns null, the
                // dereference below is caught by the same NullPointerException handler.
                Camera.Size previewSize = getOptimalPreviewSize(Act_Camera.this, param.getSupportedPreviewSizes(), 640, 480);
                Camera.Size pictureSize = getOptimalPictureSize(param.getSupportedPictureSizes());
                param.setPreviewSize(previewSize.width, previewSize.height);
                param.setPictureSize(pictureSize.width, pictureSize.height);
                param.setJpegQuality(100);

                param.set("orientation", "portrait");
                // Continuous-picture focus is set only when supported, which decides whether
                // CaptureRunnable autofocuses before shooting.
                if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                camera.setParameters(param);


                int degrees = 0;

                // Turns the display rotation constant into degrees, from 0 to 270.
                int rotation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
                switch (rotation) {
                    case(Surface.ROTATION_0):
                        degrees = 0;
                        break;
                    case (Surface.ROTATION_90):
                        degrees= 90;
                        break;
                    case (Surface.ROTATION_180):
                        degrees = 180;
                        break;
                    case (Surface.ROTATION_270):
                        degrees = 270;
                        break;

                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                int resultDegrees;

                // Front cameras add the display angle and back cameras subtract it; for example, a
                // back camera at 90 on an unrotated display gives 90, and a front camera at 270
                // with the display at 90 gives 0.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    resultDegrees = (info.orientation + degrees) % 360;
                } else {  // back-facing
                    resultDegrees = (info.orientation - degrees + 360) % 360;
                }

                Camera.CameraInfo info2 = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info2);
                // The front-facing flag is passed to gpuImage together with the rotation.
                if(camera!=null)
                gpuImage.setUpCamera(camera,resultDegrees, info2.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);

            } catch (NullPointerException e) {
            }
        }


    }

    /**
     * Records the raw sensor angle into the static deviceOrientation on every change, including
     * the unknown value the framework reports when the angle cannot be measured.
     */
    public class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            deviceOrientation = orientation;

        }
    }

    public CameraHolder cameraHolder;
    public CameraHelper cameraHelper;

    /**
     * If the filter strip is open, Back only closes it. Otherwise any pending capture and its
     * countdown are cancelled and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (filterPanel.getVisibility() == View.VISIBLE) {
            topPanel.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.VISIBLE);
            filterPanel.setVisibility(View.INVISIBLE);
            captureButton.setEnabled(true);

        } else {
            squareButton.setImageResource(R.drawable.selfie_camera_square);
            rectangleButton.setImageResource(R.drawable.selfie_camera_rectangle);
            galleryButton.setImageResource(R.drawable.selfie_camera_gallery);
            filterButton.setImageResource(R.drawable.selfie_camera_radom_filter);
            timerButton.setImageResource(R.drawable.selfie_camera_timer);
            // Removes the queued capture and clears the countdown text; showCountdown with 0 ends
            // the display without starting a new animation.
            if (countdownStarted) {
                timerHandler.removeCallbacks(captureRunnable);
                timerHandler.removeMessages(0);
                animatedText.setAnimation(null);
                animatedText.setText("");
                countdownText.setText("");
                countdownText.setText(String.valueOf(0));
                showCountdown(countdownText, 0);
            }
            enableControls();
            finish();
        }

    }


    /**
     * Writes the bitmap as a full-quality JPEG to temp.jpg, asks the media scanner to index it,
     * stores the current filter statically and opens the preview screen with the file path, frame
     * mode, device angle and camera id, then finishes.
     */
    public final void saveAndPreview(Bitmap bmp) {
        String folder = StorageConfig.folderPath;
        File dir = new File(folder);
        dir.mkdirs();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 5;
        // The file name is appended directly to folderPath with no separator added, so the folder
        // value supplies its own trailing separator.
        final String path = folder + "temp.jpg";
        File file = new File(path);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            // Any earlier temp.jpg is overwritten. If the file cannot be opened, the
            // FileNotFoundException is swallowed and the preview still opens with this path.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            try {
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(context,
                    new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (FileNotFoundException e) {
        }

        // lastFilter is static, so the filter can be read after this activity finishes.
        lastFilter = this.currentFilter;

        Intent i = new Intent(context, Act_Camera_Preview.class);
        i.putExtra("file_cap", path);
        i.putExtra("flag", aspectMode);
        i.putExtra("rotation", deviceOrientation);
        i.putExtra("cameraId", cameraHolder.cameraId);
        startActivity(i);

        finish();

    }
}
