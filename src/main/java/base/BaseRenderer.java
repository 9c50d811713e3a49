/*
 * Holds one TextureProgram and one quad drawer. Every draw clears the frame, resets the projection
 * to identity, binds the given texture to unit 0 and fills a viewport of the size given to
 * setSize. Only the program is owned here; the texture id belongs to the caller.
 */
package base;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import gl.GlTextureHelper;
import gl.QuadDrawer;
import shader.TextureProgram;

/**
 * A renderer that draws its input texture full-screen through the pass-through program. On the GL
 * thread: setup() once, setSize(...), then draw(...) per frame, release() at the end.
 */
public class BaseRenderer {
    public final float[] projectionMatrix = new float[16];
    public final TextureProgram baseProgram;
    private final QuadDrawer drawer = new QuadDrawer();
    public int mTexWidth;
    public int mTexHeight;

    public BaseRenderer(Context context) {
        baseProgram = new TextureProgram(context);
    }

    public void setup() {
        baseProgram.load();
    }

    /**
     * Until this is called both sizes are 0, so draw sets a 0x0 viewport and nothing appears.
     */
    public void setSize(int width, int height) {
        mTexWidth = width;
        mTexHeight = height;
    }

    public void draw(int texId) {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        baseProgram.use();
        // The identity matrix passes the quad's vertices through unchanged, so any scaling must
        // come from the quad itself.
        Matrix.setIdentityM(projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(baseProgram.mvpMatrixHandle, 1, false, projectionMatrix, 0);
        drawer.bind(baseProgram.positionHandle, baseProgram.texCoordHandle);
        GlTextureHelper.bindTexture(texId, GLES20.GL_TEXTURE0, baseProgram.textureHandle, 0);
        GLES20.glViewport(0, 0, mTexWidth, mTexHeight);
        drawer.draw();
    }

    public void release() {
        // Only the program is deleted; textures passed to draw stay with their owner.
        GLES20.glDeleteProgram(baseProgram.programId);
    }
}
