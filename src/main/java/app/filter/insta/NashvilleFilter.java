/*
 * Shader filter declared with two texture slots. initParams adds a fixed strength of 1.0, and
 * getAllTextureLocation loads one map image into slot 0 after the base loader call.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class NashvilleFilter extends MultiTextureFilter {
    public NashvilleFilter(Context context) {
        super(context, "filter/fsh/insta/nashville.glsl");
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
        textures[0].loadTexture(context, "filter/textures/inst/nashvillemap.png");
    }
}
