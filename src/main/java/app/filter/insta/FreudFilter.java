/*
 * Single-texture shader filter that, besides a fixed strength of 1.0, passes the current output
 * size to the shader as float uniforms.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class FreudFilter extends MultiTextureFilter {
    public FreudFilter(Context context) {
        super(context, "filter/fsh/insta/freud.glsl");
        textureCount = 1;
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/freud_rand.png");
    }

    @Override
    public void initParams() {
        super.initParams();
        setFloat(shader.programHandle, "strength", 1.0f);
        // Width and height are read when initParams runs, so a size change reaches the shader only
        // on the next call.
        setFloat(shader.programHandle, "inputImageTextureHeight", height);
        setFloat(shader.programHandle, "inputImageTextureWidth", width);
    }
}
