/*
 * Two-texture shader filter that sets strength to 1.0 on top of the base parameters. After the
 * base loader call, it fills slot 0 with a map image and slot 1 with a blowout image.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class N1977Filter extends MultiTextureFilter {
    public N1977Filter(Context context) {
        super(context, "filter/fsh/insta/n1977.glsl");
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
        textures[0].loadTexture(context, "filter/textures/inst/n1977map.png");
        textures[1].loadTexture(context, "filter/textures/inst/n1977blowout.png");
    }
}
