/*
 * Lets the user crop and rotate the bitmap that an earlier screen left in the static
 * Act_Option.selectedBitmap, then hands the result on. Each option button sets a shape or aspect
 * ratio on the CropImageView. Done writes the cropped bitmap back into the same static field and
 * saves it as a JPEG in a folder on external storage. It then starts the next screen chosen by the
 * static picking flags on Act_Option and Act_Camera_Preview. The caller must set the bitmap and
 * one of those flags before starting this activity, and each flag is cleared here once it is used.
 */
package com.beltavex.name.Crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.name.accessories.Act_Beauty;
import com.beltavex.name.accessories.Act_MakeUp;
import com.beltavex.name.accessories.Act_Option;
import com.beltavex.name.selfie.Act_Camera_Preview;
import com.isseiaoki.simplecropview.CropImageView;
import com.dorlabex.beautyplus.app.R;

import base.BaseActivity;
import data.ImageHolder;
import utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CropActivity extends BaseActivity {

    /**
     * Holds the image and the crop frame; every rotation and crop mode is applied to it, and Done
     * reads the cropped bitmap from it.
     */
    public CropImageView cropImageView;
    /**
     * Back arrow; its own listener in onCreate closes the screen without saving anything.
     */
    public ImageView imageBackCrop;
    /**
     * Icons of the crop options, one per mode; resetSelection and the click cases recolour them to
     * mark the current choice.
     */
    public ImageView imageFree, imageRatio11, imageFitImage, imageRatio34, imageRatio43, imageRatio916, imageRatio169, imageCustom, imageCircle, imageSquareCircle;
    /**
     * Labels paired one to one with the icons above and recoloured together with them.
     */
    public TextView textFree, textRatio11, textFitImage, textRatio34, textRatio43, textRatio916, textRatio169, textCustom, textCircle, textSquareCircle;

    // Resets the icon and label of every crop option to white.
    public static void resetSelection(CropActivity activity) {
        CommonUtils.setImageColor(activity, R.color.white, activity.imageFree);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageRatio11);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageFitImage);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageRatio34);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageRatio43);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageRatio916);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageRatio169);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageCustom);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageCircle);
        CommonUtils.setImageColor(activity, R.color.white, activity.imageSquareCircle);

        CommonUtils.setTextColor(activity, R.color.white, activity.textFree);
        CommonUtils.setTextColor(activity, R.color.white, activity.textRatio11);
        CommonUtils.setTextColor(activity, R.color.white, activity.textFitImage);
        CommonUtils.setTextColor(activity, R.color.white, activity.textRatio43);
        CommonUtils.setTextColor(activity, R.color.white, activity.textRatio34);
        CommonUtils.setTextColor(activity, R.color.white, activity.textCustom);
        CommonUtils.setTextColor(activity, R.color.white, activity.textCircle);
        CommonUtils.setTextColor(activity, R.color.white, activity.textSquareCircle);
        CommonUtils.setTextColor(activity, R.color.white, activity.textRatio916);
        CommonUtils.setTextColor(activity, R.color.white, activity.textRatio169);
    }

    /**
     * Shared handler for the rotate, Done and crop-mode buttons, dispatched on the clicked view's
     * id. Every case first calls resetSelection so at most one option is marked before the new
     * mode is set.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {


                case R.id.buttonRotateLeft:
                    resetSelection(CropActivity.this);
                    // ROTATE_M90D turns the image 90 degrees counterclockwise, while ROTATE_90D
                    // below turns it clockwise; the crop mode stays as it was.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:

                    resetSelection(CropActivity.this);
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;


                case R.id.Iv_back_crop:
                    resetSelection(CropActivity.this);
                    break;

                // The flags are tested one after another rather than as alternatives, so each true
                // flag is cleared, crops the image again and starts its own screen.
                case R.id.buttonDone:
                    resetSelection(CropActivity.this);

                    // Picking for beauty opens Act_Beauty; finish() is left to the common call
                    // after the three checks.
                    if (Act_Option.beautyPicking) {
                        Act_Option.beautyPicking = false;
                        Act_Option.selectedBitmap = cropImageView.getCroppedBitmap();
                        saveImageInCache(Act_Option.selectedBitmap);
                        startActivity(new Intent(CropActivity.this, Act_Beauty.class));
                    }

                    if (Act_Option.makeupPicking) {
                        Act_Option.makeupPicking = false;
                        Act_Option.selectedBitmap = cropImageView.getCroppedBitmap();
                        saveImageInCache(Act_Option.selectedBitmap);
                        startActivity(new Intent(CropActivity.this, Act_MakeUp.class));
                        finish();
                    }

                    // The camera path also leads to Act_Beauty, but its flag lives on
                    // Act_Camera_Preview rather than Act_Option.
                    if (Act_Camera_Preview.cameraPicking) {
                        Act_Camera_Preview.cameraPicking = false;
                        Act_Option.selectedBitmap = cropImageView.getCroppedBitmap();
                        saveImageInCache(Act_Option.selectedBitmap);
                        startActivity(new Intent(CropActivity.this, Act_Beauty.class));
                        finish();
                    }

                    // Runs for every Done click, so the screen closes even when no flag was set,
                    // and in that case the crop is not kept anywhere.
                    finish();

                    break;

                case R.id.buttonCustom:


                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageCustom);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textCustom);
                    // A fixed 7:5 width to height frame, so a frame 700 pixels wide is 500 pixels
                    // high.
                    cropImageView.setCustomRatio(7, 5);
                    break;

                case R.id.buttonFree:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageFree);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textFree);
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    break;

                case R.id.button1_1:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageRatio11);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textRatio11);
                    // SQUARE is the 1:1 frame, the mode behind the button1_1 id.
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    break;

                case R.id.buttonFitImage:


                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageFitImage);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textFitImage);
                    // FIT_IMAGE sizes the frame to the aspect ratio of the image itself, so it
                    // changes after a rotation.
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    break;


                case R.id.button9_16:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageRatio916);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textRatio916);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    break;


                case R.id.button16_9:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageRatio169);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textRatio169);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    break;


                case R.id.button3_4:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageRatio34);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textRatio34);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    break;


                case R.id.button4_3:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageRatio43);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textRatio43);
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    break;


                case R.id.buttonShowCircleButCropAsSquare:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageSquareCircle);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textSquareCircle);
                    // The frame is drawn as a circle but the bitmap returned is the bounding
                    // square, unlike CIRCLE below.
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                    break;


                case R.id.buttonCircle:

                    resetSelection(CropActivity.this);
                    CommonUtils.setImageColor(CropActivity.this, R.color.white, imageCircle);
                    CommonUtils.setTextColor(CropActivity.this, R.color.white, textCircle);
                    cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                    break;


            }
        }
    };


    /**
     * Builds the full-screen layout, wires every button to the shared listener and shows the
     * bitmap that was left in Act_Option.selectedBitmap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_crop1);
        // Hides the status bar so the crop view gets the whole screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        findViewById(R.id.buttonDone).setOnClickListener(onClickListener);


        imageBackCrop = (ImageView) findViewById(R.id.Iv_back_crop);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(onClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(onClickListener);
        findViewById(R.id.buttonDone).setOnClickListener(onClickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(onClickListener);
        findViewById(R.id.button1_1).setOnClickListener(onClickListener);
        findViewById(R.id.button3_4).setOnClickListener(onClickListener);
        findViewById(R.id.button4_3).setOnClickListener(onClickListener);
        findViewById(R.id.button9_16).setOnClickListener(onClickListener);
        findViewById(R.id.button16_9).setOnClickListener(onClickListener);
        findViewById(R.id.buttonFree).setOnClickListener(onClickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(onClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(onClickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(onClickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(onClickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(onClickListener);

        // The icons and labels are looked up here, before any click can reach the listener,
        // because resetSelection recolours all of them on every click.
        textFree = (TextView) findViewById(R.id.tv_free);
        imageFree = (ImageView) findViewById(R.id.iv_free);
        textRatio11 = (TextView) findViewById(R.id.tv_one11);
        imageRatio11 = (ImageView) findViewById(R.id.iv_one11);
        textFitImage = (TextView) findViewById(R.id.tv_fitImage);
        imageFitImage = (ImageView) findViewById(R.id.iv_fitImage);
        textRatio34 = (TextView) findViewById(R.id.tv_34);
        imageRatio34 = (ImageView) findViewById(R.id.iv_34);
        textRatio43 = (TextView) findViewById(R.id.tv_43);
        imageRatio43 = (ImageView) findViewById(R.id.iv_43);
        textRatio916 = (TextView) findViewById(R.id.tv_916);
        imageRatio916 = (ImageView) findViewById(R.id.iv_916);
        textRatio169 = (TextView) findViewById(R.id.tv_169);
        imageRatio169 = (ImageView) findViewById(R.id.iv_169);
        textCustom = (TextView) findViewById(R.id.tv_custom);
        imageCustom = (ImageView) findViewById(R.id.iv_custom);
        textCircle = (TextView) findViewById(R.id.tv_circle);
        imageCircle = (ImageView) findViewById(R.id.iv_circle);
        textSquareCircle = (TextView) findViewById(R.id.tv_squrecircle);
        imageSquareCircle = (ImageView) findViewById(R.id.iv_squrecircle);


        // The screen opens in free-form mode, with no option marked until the user picks one.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        Bundle extras = getIntent().getExtras();

        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The image comes from the static field, not from the intent extras read above.
        cropImageView.setImageBitmap(Act_Option.selectedBitmap);

        imageBackCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Saves the bitmap as a full-quality JPEG in a folder under external storage and asks the
     * media scanner to index it. The file's absolute path goes into ImageHolder.imagePath.
     * Failures are only printed, so the caller carries on either way.
     */
    public final void saveImageInCache(Bitmap finalBitmap) {

        Log.v("TAG", "saveImageInCache is called");
        // Images are stored in a folder on external storage
        File file = Environment.getExternalStorageDirectory();
        String finalPath = file.getAbsolutePath();

        String root = finalPath + "/Beauty Plus1";
        File myDir = new File(root);
        // The return value is ignored, so a folder that already exists is simply reused.
        myDir.mkdirs();

        // Gives an eight-digit date, an underscore and a six-digit time, so two saves within the
        // same second get the same name and the later one replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());


        String fname = CommonUtils.appendExtension(timeStamp, ".jpeg");
        File imageFile = new File(myDir, fname);

        imageFile.renameTo(imageFile);

        String fileUri = "file://" + file.getAbsolutePath() + "/Beauty Plus1/" + fname;

        // Set before the write is tried, so if compressing or writing fails this path still names
        // a file that may be missing or incomplete.
        ImageHolder.imagePath = (file.getAbsolutePath() + "/Beauty Plus1/" + fname);

        Log.d("cache uri=", fileUri);


        // The try-with-resources closes the stream on every exit, including when compress or flush
        // throws.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {

            // Write the bitmap to the file
            //compress method is used to write data to out

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();

            out.close();

            // Tells the media scanner about the new file so gallery apps can list it without
            // waiting for a rescan.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(imageFile)));


        } catch (Exception e) {

            // Any error, including lacking permission to write external storage, ends here and the
            // method returns normally.
            e.printStackTrace();
        }
    }
}
