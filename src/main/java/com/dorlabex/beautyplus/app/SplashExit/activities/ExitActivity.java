/*
 * Exit confirmation screen with a "more apps" grid. onCreate wires three image buttons to onClick
 * and slides the dialog in. onResume registers a NetworkChangeReceiver that fills appList,
 * moreAppItems and exitAdapter, and onPause unregisters it, so the grid refreshes on connectivity
 * broadcasts only while the screen is in front.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlabex.beautyplus.app.R;
import com.dorlabex.beautyplus.app.SplashExit.Receiver.NetworkChangeReceiver;

import base.BaseActivity;

import app.ads.AdManager;
import app.ads.AdInfo;

import app.ui.creation.ExitListAdapter;

import config.AppConfig;

import java.util.ArrayList;

public class ExitActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * A new instance is made on each onResume; onPause must unregister that same instance.
     */
    public NetworkChangeReceiver networkReceiver;
    public ArrayList<AdInfo> moreAppItems;
    public ExitListAdapter exitAdapter;
    public RecyclerView appList;
    public FrameLayout exitDialog;
    public ImageView yesButton;
    public ImageView noButton;
    public ImageView moreAppsButton;

    /**
     * The super method is not called, so Back never closes this screen; only the Yes and No
     * buttons do.
     */
    @Override
    public void onBackPressed() {
        exitDialog.getVisibility();
        return;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.txtYes:
                startActivity(new Intent(this, ThankyouActivity.class));
                // falls through to finish()
            case R.id.txtNo:
                finish();
                return;
            case R.id.txtMoreApps:
                break;
        }

        // The link opens only when connected and accountLink is non-null and non-empty. Every
        // other path shows a toast: a long one inside the try, a short one when offline.
        if (AppConfig.isNetworkConnected(this)) {
            try {
                if ((AdManager.getInstance(this).accountLink != null) && (!AdManager.getInstance(this).accountLink.equals(""))) {
                    Uri uri = Uri.parse(AdManager.getInstance(this).accountLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                return;
            } catch (Exception exception) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // appList must be set here before onResume registers the receiver, since the receiver sets
        // its visibility and adapter.
        this.appList = ((RecyclerView) findViewById(R.id.rvApplist));
        this.appList.setHasFixedSize(true);
        // Three columns, vertical orientation, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        this.appList.setLayoutManager(gridLayoutManager);
        this.exitDialog = ((FrameLayout) findViewById(R.id.exit_dialog));
        this.exitDialog.setSelected(true);
        this.yesButton = ((ImageView) findViewById(R.id.txtYes));
        this.yesButton.setOnClickListener(this);
        this.moreAppsButton = ((ImageView) findViewById(R.id.txtMoreApps));
        this.moreAppsButton.setOnClickListener(this);
        this.noButton = ((ImageView) findViewById(R.id.txtNo));
        this.noButton.setOnClickListener(this);
        this.exitDialog.setVisibility(View.VISIBLE);
        this.exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_left_slide));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
