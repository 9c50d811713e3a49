/*
 * Draws one single-texture shader pass. Each draw reapplies the base parameters, then uploads the
 * public strength field and a one-texel sampling step.
 */
package app.filter.insta;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import filter.SingleStepFilter;
import gl.GlTextureHelper;

public class CrayonFilter extends SingleStepFilter {
    /**
     * Read on every draw, so a change applies from the next frame.
     */
    public float strength = 2.0f;

    public CrayonFilter(Context context) {
        super(context, "filter/fsh/insta/crayon.glsl");
    }

    @Override
    public void onDraw(int textureId) {
        initParams();
        setFloat(shader.programHandle, "strength", strength);
        int programHandle = shader.programHandle;
        // size of one texel in texture coordinates
        float[] stepOffset = {1.0F / width, 1.0F / height};
        // For a 1080 by 1920 target this uploads about 0.000926 and 0.000521.
        GLES20.glUniform2fv(GLES20.glGetUniformLocation(programHandle, "singleStepOffset"), 1, FloatBuffer.wrap(stepOffset));
        GlTextureHelper.bindTexture(textureId, GLES20.GL_TEXTURE0, shader.textureHandle, 0);
        GLES20.glViewport(0, 0, width, height);
        drawer.draw();
    }
}
