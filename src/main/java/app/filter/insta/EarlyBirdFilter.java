/*
 * Builds a five-texture shader filter that leaves initParams to the base class. After the base
 * loader call, slots 0 to 4 receive a curves image, an overlay map, a vignette map, a blowout
 * image and a color map.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class EarlyBirdFilter extends MultiTextureFilter {
    public EarlyBirdFilter(Context context) {
        super(context, "filter/fsh/insta/early_bird.glsl");
        textureCount = 5;
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/earlybirdcurves.png");
        textures[1].loadTexture(context, "filter/textures/inst/earlybirdoverlaymap_new.png");
        textures[2].loadTexture(context, "filter/textures/inst/vignettemap_new.png");
        textures[3].loadTexture(context, "filter/textures/inst/earlybirdblowout.png");
        textures[4].loadTexture(context, "filter/textures/inst/earlybirdmap.png");
    }
}
