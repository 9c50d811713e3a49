/*
 * Reads the saved path from editor.ImageHolder once, in onCreate, and uses it both for the preview
 * and for the share URI. The rating dialog is built only while "isRated" is unset in the
 * package-named preferences, and both of its buttons get listeners that hold this activity. Home
 * and Share go through the single onClick switch.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.splash.RateClickListener;
import app.splash.ShareCancelListener;

import base.BaseActivity;

import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;

import editor.ImageHolder;

import java.io.File;

/**
 * Shows the picture the filter editor saved, shares it through the chooser or goes home, and asks
 * for a rating each time it opens until the user has rated the app.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    public SharedPreferences preferences;
    public Dialog dialog;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = ImageHolder.savedPath;
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.share_home).setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // A missing key reads as false, so the dialog appears on every open until true is stored
        // under "isRated".
        if (!preferences.getBoolean("isRated", false)) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.findViewById(R.id.rate_now).setOnClickListener(new RateClickListener(this));
            dialog.findViewById(R.id.rate_later).setOnClickListener(new ShareCancelListener(this));
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_home:
                // CLEAR_TOP reuses an Act_Option already in the task and closes the screens above
                // it; finish also closes this one if it was not among them.
                startActivity(new Intent(this, Act_Option.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
            case R.id.share_button:
                // The authority must match a FileProvider declared in the manifest, with a path
                // that covers the file; otherwise getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this read grant, the receiving app could not open the content URI.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks for a target each time, and this screen stays open after
                // sharing.
                startActivity(Intent.createChooser(send, "Share Image using"));
                break;
        }
    }
}
