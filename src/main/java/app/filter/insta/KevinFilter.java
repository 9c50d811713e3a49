/*
 * Single-texture shader filter that keeps the base parameters unchanged and loads one map image
 * into slot 0 after the base loader runs.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class KevinFilter extends MultiTextureFilter {
    public KevinFilter(Context context) {
        super(context, "filter/fsh/insta/kevin.glsl");
        textureCount = 1;
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/kevinmap.png");
    }
}
