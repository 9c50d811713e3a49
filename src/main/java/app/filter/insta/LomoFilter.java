/*
 * Two-texture shader filter with strength fixed at 1.0. Slot 0 gets a color map and slot 1 a
 * vignette map, each loaded after the base getAllTextureLocation call.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class LomoFilter extends MultiTextureFilter {
    public LomoFilter(Context context) {
        super(context, "filter/fsh/insta/lomo.glsl");
        textureCount = 2;
    }

    @Override
    public void initParams() {
        super.initParams();
        setFloat(shader.programHandle, "strength", 1.0f);
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/lomomap_new.png");
        textures[1].loadTexture(context, "filter/textures/inst/vignette_map.png");
    }
}
