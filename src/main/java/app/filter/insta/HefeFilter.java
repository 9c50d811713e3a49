/*
 * Five-texture shader filter with strength fixed at 1.0. The base loader runs first, then slots 0
 * to 4 get an edge-burn image, a map, a gradient map, a soft-light image and a metal texture.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class HefeFilter extends MultiTextureFilter {
    public HefeFilter(Context context) {
        super(context, "filter/fsh/insta/hefe.glsl");
        // Matches the five slots indexed in getAllTextureLocation.
        textureCount = 5;
    }

    @Override
    public void initParams() {
        super.initParams();
        setFloat(shader.programHandle, "strength", 1.0f);
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/edgeburn.png");
        textures[1].loadTexture(context, "filter/textures/inst/hefemap.png");
        textures[2].loadTexture(context, "filter/textures/inst/hefegradientmap.png");
        textures[3].loadTexture(context, "filter/textures/inst/hefesoftlight.png");
        textures[4].loadTexture(context, "filter/textures/inst/hefemetal.png");
    }
}
