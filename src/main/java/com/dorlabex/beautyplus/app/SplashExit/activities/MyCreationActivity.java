/*
 * Gallery of images saved by the app. onCreate lists the folder named after the app in the
 * external storage root, keeps image files over 1 KB, and sorts their paths in reverse order. It
 * shows them in a two-column grid, or shows the empty-state layout when none qualify. A small
 * native ad is shown with empty callbacks, and both the back icon and the create-new text just
 * finish the screen.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlabex.beautyplus.app.R;

import base.BaseActivity;

import app.ads.AdManager;

import utils.CommonUtils;

import app.ui.creation.MyCreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends BaseActivity {
    /**
     * Static, so the list outlives the activity and is shared with anything else that reads it;
     * onCreate clears and refills it each time.
     */
    public static ArrayList<String> imagePaths;
    /**
     * Static view reference, reassigned on every onCreate to the current layout's empty-state
     * view.
     */
    public static LinearLayout noImageLayout;
    public RecyclerView creationList;
    public MyCreationAdapter creationAdapter;
    public ImageView backButton;
    public TextView createNewText;
    public TextView titleText;

    static {
        imagePaths = new ArrayList<String>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_creation);
        AdManager.getInstance(this).showAdmobNativeSmall(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        this.backButton = ((ImageView) findViewById(R.id.iv_back));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCreationActivity.this.finish();
            }
        });
        this.titleText = ((TextView) findViewById(R.id.tv_title));
        this.titleText.setTypeface(Typeface.createFromAsset(getAssets(), "JosefinSans-Regular.ttf"));
        noImageLayout = (LinearLayout) findViewById(R.id.noimage);
        this.createNewText = ((TextView) findViewById(R.id.txtcreatenew));
        this.createNewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCreationActivity.this.finish();
            }
        });
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/");
        imagePaths.clear();
        // listFiles returns null when the folder is absent or cannot be read. That takes the
        // "Empty Folder" branch and leaves the list empty.
        File[] files = file.listFiles();
        if (files != null) {
            // Walks the array from last to first; the order is lost anyway because the list is
            // sorted afterwards.
            for (int i = files.length; --i >= 0; ) {
                String path = files[i].toString();
                File imageFile = new File(path);
                // Logs the file size as both the tag and the message.
                Log.d(CommonUtils.newBuilder("").append(imageFile.length()).toString(), CommonUtils.newBuilder("").append(imageFile.length()).toString());
                // Files of 1 KB or less are treated as broken images
                if (imageFile.length() <= 1024L) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // Matching is by substring and is case-sensitive: "a.png" and "a.jpg.bak"
                    // pass, but "A.PNG" does not.
                    if ((imageFile.toString().contains(".jpg")) || (imageFile.toString().contains(".png")) || (imageFile.toString().contains(".jpeg"))) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }

            // Sorting and then reversing gives descending string order, not date order:
            // "img_2.png" comes before "img_10.png" because '2' sorts after '1'.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }

        // imagePaths was cleared above, so a missing folder or a folder with no qualifying files
        // always shows the empty-state layout.
        if (imagePaths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
        } else {
            noImageLayout.setVisibility(View.GONE);
        }

        creationList = ((RecyclerView) findViewById(R.id.rv_mycreation));
        creationList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        creationList.setLayoutManager(gridLayoutManager);
        creationAdapter = new MyCreationAdapter(this, imagePaths);
        creationList.setAdapter(creationAdapter);
    }


}
