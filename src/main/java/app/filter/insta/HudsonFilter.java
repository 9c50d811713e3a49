/*
 * Three-texture shader filter. Strength is set to 1.0 after the base parameters, and the texture
 * slots get a background image, an overlay map shared with other filters, and a color map, in that
 * index order.
 */
package app.filter.insta;

import android.content.Context;

import filter.MultiTextureFilter;

public class HudsonFilter extends MultiTextureFilter {
    public HudsonFilter(Context context) {
        super(context, "filter/fsh/insta/hudson.glsl");
        textureCount = 3;
    }

    @Override
    public void initParams() {
        super.initParams();
        setFloat(shader.programHandle, "strength", 1.0f);
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        textures[0].loadTexture(context, "filter/textures/inst/hudsonbackground.png");
        textures[1].loadTexture(context, "filter/textures/inst/overlaymap.png");
        textures[2].loadTexture(context, "filter/textures/inst/hudsonmap.png");
    }
}
