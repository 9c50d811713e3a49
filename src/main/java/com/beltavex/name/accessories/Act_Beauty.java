/*
 * Reads two statics that earlier screens set, and passes the saved copy's path on as the
 * "imagePath" extra. Both are read only when needed, so they must be set before this screen opens
 * and before Next is pressed.
 */
package com.beltavex.name.accessories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beltavex.name.selfie.Act_Filters;
import com.dorlabex.beautyplus.app.R;

import data.ImageHolder;

/**
 * Shows the cropped photo (Act_Option.selectedBitmap); Next opens the photo filters on the copy
 * that CropActivity saved.
 */
public class Act_Beauty extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        ((ImageView) findViewById(R.id.imgBeauty)).setImageBitmap(Act_Option.selectedBitmap);
        findViewById(R.id.btnBeautyNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from the filters returns here with the same
                // photo.
                Intent intent = new Intent(Act_Beauty.this, Act_Filters.class);
                intent.putExtra("imagePath", ImageHolder.imagePath);
                startActivity(intent);
            }
        });
    }
}
