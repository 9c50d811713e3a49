/*
 * Single-texture shader filter that uses the base parameters as they are and loads one image into
 * slot 0 after the base loader call.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class LookUpFilter extends MultiTextureFilter {
    public LookUpFilter(Context context) {
        super(context, "filter/fsh/insta/look_up.glsl");
        textureCount = 1;
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/fairy_tale.png");
    }
}
