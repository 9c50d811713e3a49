/*
 * Home screen that lets the user pick a photo from the gallery, the camera or an image-chooser
 * result, decodes it into the static selectedBitmap and opens CropActivity, with ads shown around
 * each navigation. Each button handler first calls checkAndRequestPermissions and launches an
 * intent only when storage and camera permissions are already granted. Results return in
 * onActivityResult by request code: 1 for gallery, 101 for camera and 291 for ImageChooserManager.
 * The 291 path finishes through the listener callbacks, which share the pd dialog and imagePath
 * fields and post UI work through the inner Runnable classes. onResume preloads an interstitial
 * that the navigation paths show if one is present.
 */
package com.beltavex.name.accessories;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import com.beltavex.name.Crop.CropActivity;
import com.beltavex.name.selfie.Act_Camera_Preview;
import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.activities.MyCreationActivity;
import com.dorlabex.beautyplus.app.SplashExit.activities.SecondSplashActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import helpers.DoneClickListener;
import helpers.LaterClickListener;
import helpers.MediaHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shared.BitmapHolder;

import utils.AppUtils;

/**
 * Implements ImageChooserListener so that ImageChooserManager, once built in the 291 result
 * branch, can report back through onImageChosen and onError.
 */
public class Act_Option extends Activity implements ImageChooserListener {

    public Context context;
    public ProgressDialog pd;
    /**
     * Static, and written only from the gallery result's data URI.
     */
    public static Uri selectedImageUri;
    public ImageChooserManager imageChooserManager;
    /**
     * Static, so the decoded image outlives this instance; the gallery, camera and CropRunnable
     * paths each assign it before starting CropActivity.
     */
    public static Bitmap selectedBitmap;
    /**
     * Set to true before a gallery pick and never reset in this class; Beauty and Makeup share
     * request code 1 and differ only in which of these flags they raise.
     */
    public static boolean beautyPicking = false;
    public static boolean makeupPicking = false;
    /**
     * Kept static so showToast can cancel the previous toast before showing a new one.
     */
    public static Toast toast;
    public String imagePath;
    /**
     * Filled in deleteRecursively and passed to MediaHelper.refreshGallery.
     */
    public int sdkInt;

    /**
     * If any permission is missing, the system request is shown and nothing is queued, so the user
     * must tap again after granting.
     */
    public void Beauty(View v) {
        boolean result = checkAndRequestPermissions();
                if (result) {
                    beautyPicking = true;
                    Intent intentGallery =
                                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intentGallery, 1);
                }

    }
    /**
     * No output URI is given to ACTION_IMAGE_CAPTURE, so the camera app returns only a small
     * thumbnail Bitmap in the "data" extra, which the 101 branch reads.
     */
    public void BeautyCamera(View v) {
        boolean result = checkAndRequestPermissions();
        if (result) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Act_Camera_Preview.cameraPicking = true;
            startActivityForResult(cameraIntent, 101);
        }

    }


    /**
     * The saved-creations screen starts first, and the interstitial is then shown over it if
     * AdManager already holds a loaded one.
     */
    public void Creation(View v) {
        boolean result = checkAndRequestPermissions();
        if (result) {

            AdManager adManager = AdManager.getInstance(this);
            AdManager.AdCallbackMarker callback = new AdManager.AdCallbackMarker() {
                @Override
                public void proceed() {
                    startActivity(new Intent(Act_Option.this, MyCreationActivity.class));
                }
            };
            // run the action right away, then show the interstitial if one is loaded
            adManager.nativeAdCallback = callback;
            callback.proceed();
            InterstitialAd interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }

        }




    }


    public void Makeup(View v) {
        boolean result = checkAndRequestPermissions();
        if (result) {
            makeupPicking = true;
            Intent intentGallery =
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentGallery, 1);
            }

    }

    /**
     * Below API 23 permissions are granted at install, so it returns true at once. Otherwise it
     * collects every missing permission; for example, if only CAMERA is denied the list is
     * [CAMERA], which is requested with code 555, and false is returned. The user's answer arrives
     * in onRequestPermissionsResult.
     */
    public final boolean checkAndRequestPermissions() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 555);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only a successful gallery pick gets here; getData carries the content URI of the chosen
        // image.
        if (resultCode == RESULT_OK && requestCode == 1) {

            selectedImageUri = imageReturnedIntent.getData();
            try {
                // If decoding throws, no crop screen opens, and selectedBitmap and
                // BitmapHolder.bitmap keep their previous values.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
BitmapHolder.bitmap = selectedBitmap;
            }catch (Exception ex  ){
                ex.printStackTrace();
                return;
            }
            Intent intentCrop = new Intent(Act_Option.this, CropActivity.class);

            // Same ordering as Creation: the crop screen starts before the interstitial is shown.
            AdManager adManager = AdManager.getInstance(this);
            AdManager.AdCallbackMarker callback = new AdManager.AdCallbackMarker() {
                @Override
                public void proceed() {
                    startActivity(intentCrop);
                }
            };
            adManager.nativeAdCallback = callback;
            callback.proceed();
            InterstitialAd interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }


        }
        // Camera branch; any exception while reading the thumbnail extra is caught and no crop
        // screen opens.
        if (requestCode == 101) {
            try {
                // Only selectedBitmap is set here; BitmapHolder.bitmap and selectedImageUri keep
                // whatever the last gallery pick stored.
                selectedBitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");

                        Intent intentCrop = new Intent(Act_Option.this, CropActivity.class);
                AdManager adManager = AdManager.getInstance(this);
                AdManager.AdCallbackMarker callback = new AdManager.AdCallbackMarker() {
                    @Override
                    public void proceed() {
                        startActivity(intentCrop);
                    }
                };
                adManager.nativeAdCallback = callback;
                callback.proceed();
                InterstitialAd interstitialAd = adManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                    }

             catch (Exception e) {
            }

        }
        // The ImageChooserManager instance is built once and reused for later 291 results.
        if (resultCode == RESULT_OK && requestCode == 291) {
            if (imageChooserManager == null) {
                imageChooserManager = new ImageChooserManager(this, 0, true);
                imageChooserManager.setImageChooserListener(this);
                imageChooserManager.reinitialize(null);
            }

            // Uses the context field set in onCreate. The dialog is not cancelable, so only
            // onImageChosen() or SelectionErrorRunnable dismisses it.
            pd = new ProgressDialog(context, android.R.style.Theme_Holo_Light_Dialog);
            pd.setTitle("Photo Selection");
            pd.setMessage("Please wait...");
            pd.setCanceledOnTouchOutside(false);
            pd.setIndeterminate(false);
            pd.setCancelable(false);
            pd.show();
            // Hands the result to the library, which later calls onImageChosen or onError; those
            // callbacks post their UI work with runOnUiThread.
            imageChooserManager.submit(requestCode, imageReturnedIntent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. For example, if [WRITE_EXTERNAL_STORAGE, CAMERA]
        // was requested and only CAMERA was denied, no dialog appears; if the write permission was
        // denied, it does.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            final Dialog permissionDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(R.layout.dialog_permission);
            // A transparent window background lets only the dialog_permission layout's own drawing
            // show over the full-screen theme.
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Touching outside does not close it, so the Done and Later listeners are the ways
            // out.
            permissionDialog.setCanceledOnTouchOutside(false);

            Button done = (Button) permissionDialog.findViewById(R.id.btnDone);
            Button later = (Button) permissionDialog.findViewById(R.id.btnLater);




            later.setOnClickListener(new LaterClickListener(this, permissionDialog));




            done.setOnClickListener(new DoneClickListener(this, permissionDialog));


            permissionDialog.show();
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slash2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        // The ad_banner view is made visible when the native ad loads and removed from layout
        // (GONE) when it fails.
        AdManager.getInstance(this).showAdmobNativeMedium(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                View adbanner=findViewById(R.id.ad_banner);
                adbanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                View adbanner=findViewById(R.id.ad_banner);
                adbanner.setVisibility(View.GONE);

            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        AppUtils.dpToPx(this, 4);
        AppUtils.dpToPx(this, 109);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        AppUtils.dpToPx(this, 4);
        AppUtils.dpToPx(this, 109);
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(new DisplayMetrics());



        ImageView bCamera = (ImageView) findViewById(R.id.mainOptionCamera);
        ImageView bBeauty = (ImageView) findViewById(R.id.mainOptionBeautys);
        ImageView bMakeup = (ImageView) findViewById(R.id.mainOPtionMakeup);
        ImageView bMyCreation = (ImageView) findViewById(R.id.linMyCreation);



    }


    /**
     * Cancelling the previous toast makes rapid messages replace each other rather than queue. The
     * application context keeps the toast independent of this activity's window.
     */
    public static void showToast(Act_Option option, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(option.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onImagesChosen(final ChosenImages images) {

    }

    @Override
    public void onError(String reason) {
        // The reason text is not used; the message is chosen from imagePath inside
        // SelectionErrorRunnable on the UI thread.
        runOnUiThread(new SelectionErrorRunnable());
    }

    @Override
    public void onImageChosen(final ChosenImage chosenImage) {
        try {
            // Any exception from dismissing is ignored, so the path handling below still runs.
            pd.dismiss();
        } catch (Exception e) {
        }
        imagePath = chosenImage.getFilePathOriginal();
        if (imagePath != null) {
            // Only all-lowercase or all-uppercase extensions match; "photo.Gif" goes on to the
            // bounds check.
            if (imagePath.endsWith(".GIF") || imagePath.endsWith(".gif")) {
                runOnUiThread(new UnsupportedFormatRunnable());

            } else {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // With inJustDecodeBounds only the header is read and no pixels are allocated, so
                // this cheaply checks that the file has dimensions.
                opt.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(imagePath)) {
                    BitmapFactory.decodeStream(in, null, opt);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If opening the file threw IOException, opt keeps its default zero sizes, so
                // valid is false and the method returns without any toast.
                boolean valid = opt.outWidth != 0 && opt.outHeight != 0;
                if (valid) {

                    // The full-size decode happens later in CropRunnable on the UI thread, not
                    // here.
                    runOnUiThread(new CropRunnable(chosenImage.getFilePathOriginal()));
                } else {
                    return;
                }
            }
        } else {
            runOnUiThread(new NullPathRunnable());
        }
    }




    /**
     * Created by onImageChosen once the file passed the bounds check; its single field is the only
     * input it uses.
     */
    public class CropRunnable implements Runnable {
        public final String path;

        public CropRunnable(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            // The string is the picked image's file path. selectedBitmap is static and is set
            // before CropActivity starts.
            selectedBitmap = BitmapFactory.decodeFile(this.path);
                Intent intent = new Intent(Act_Option.this.context, CropActivity.class);
                Act_Option.this.startActivity(intent);
            }

    }

    /**
     * Posted when the chooser gives no original file path; it shows the same text as
     * UnsupportedFormatRunnable.
     */
    public class NullPathRunnable implements Runnable {

        @Override
        public void run() {
            showToast(Act_Option.this, "Image format not supported..");
           }
    }

    /**
     * Posted for files whose path ends in ".gif" or ".GIF".
     */
    public class UnsupportedFormatRunnable implements Runnable {

        @Override
        public void run() {
            showToast(Act_Option.this, "Image format not supported..");
        }
    }

    /**
     * Posted by onError; it closes the progress dialog shown in the 291 branch before choosing a
     * message.
     */
    public class SelectionErrorRunnable implements Runnable {


        @Override
        public void run() {
            try {
                pd.dismiss();
            } catch (Exception e) {
            }
            String errorMsg;

            // imagePath keeps the last path passed to onImageChosen(), so after one successful pick
            // later errors show "Image not supported".
            if (imagePath == null) {
                errorMsg = "Please select the image";
            } else {
                errorMsg = "Image not supported";
            }
            showToast(Act_Option.this, errorMsg);

        }
    }

    @Override
    public void onBackPressed() {
        // Clears everything under AppUtils.folderPath first, then starts the splash screen;
        // super.onBackPressed is not called, so this replaces the default back behaviour.
        File folder = new File(AppUtils.folderPath);
        deleteRecursively(folder);
        Intent intent = new Intent(this.getApplicationContext(), SecondSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * Depth-first: each child is handled before its parent, because File.delete only removes an
     * empty directory. For each child it looks up a MediaStore row whose DATA column equals the
     * child's path. If one exists, it deletes through the content resolver; if not, it deletes the
     * file directly and asks MediaHelper to refresh the gallery. For example, folder/a.jpg with an
     * index row is removed by its content URI.
     */
    public void deleteRecursively(File fileOrDirectory) {
        sdkInt = Build.VERSION.SDK_INT;
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
                // The lookup runs after the recursive call, so a child directory is already
                // deleted by the time its own path is queried.
                String filePath = child.getPath();

                String[] projection = {MediaStore.Images.Media._ID};


                String selection = MediaStore.Images.Media.DATA + " = ?";
                String[] selectionArgs = {filePath};


                Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));


                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    contentResolver.delete(deleteUri, null, null);
                } else {

                    File file = new File(filePath);
                    file.delete();

                    new MediaHelper(getApplicationContext()).refreshGallery(this, filePath, sdkInt);
                }
                cursor.close();
            }
        }
        // Removes the entry itself last; for a plain file this is the only step taken.
        fileOrDirectory.delete();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A load is requested on each resume so that a later navigation path can find
        // adManager.interstitialAd set. Both callbacks are empty, so readiness is checked only at
        // the moment of showing.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
            }
        });
    }

}
