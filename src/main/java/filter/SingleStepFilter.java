/*
 * Each frame, onDraw runs initParams, which clears to opaque black, selects the program and points
 * its attributes at the quad. It then binds the input texture to unit 0, sets the viewport to
 * width x height and draws. Subclasses extend initParams to set their uniforms and extra textures,
 * so those settings are in place before the draw.
 */
package filter;

import android.content.Context;
import android.opengl.GLES20;

import gl.GlTextureHelper;
import gl.QuadDrawer;

/**
 * A filter that draws its input texture once through a fragment shader from assets, over a
 * full-screen quad, width x height. On the GL thread: getAllTextureLocation() once, then
 * onDraw(...) per frame.
 */
public class SingleStepFilter {
    public final FilterProgram shader;
    public final QuadDrawer drawer = new QuadDrawer();
    public int width;
    public int height;

    public SingleStepFilter(Context context, String fragmentShaderPath) {
        shader = new FilterProgram(context, fragmentShaderPath);
    }

    /** Compiles the program and looks up its handles. */
    public void getAllTextureLocation() {
        shader.load();
    }

    /** Clears, uses the program and hands it the quad; subclasses then set their uniforms. */
    public void initParams() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        shader.use();
        drawer.bind(shader.positionHandle, shader.texCoordHandle);
    }

    public void setFloat(int program, String name, float value) {
        // The location is looked up on every call. An unknown name gives -1, and the write is then
        // ignored.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, name), value);
    }

    public void onDraw(int textureId) {
        initParams();
        GlTextureHelper.bindTexture(textureId, GLES20.GL_TEXTURE0, shader.textureHandle, 0);
        // width and height start at 0, so they must be set before the first frame, or the viewport
        // is empty and nothing is drawn.
        GLES20.glViewport(0, 0, width, height);
        drawer.draw();
    }
}
