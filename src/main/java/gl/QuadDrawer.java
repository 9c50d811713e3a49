/*
 * Holds one quad in static buffers shared by every instance. bind points a program's attributes at
 * them and draw issues the strip, so bind has to follow the program's use and come before draw.
 */
package gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The full-screen quad that filters draw their input through: a four-vertex triangle strip.
 */
public class QuadDrawer {
    /**
     * The vertex order (bottom-left, bottom-right, top-left, top-right) forms two triangles that
     * cover clip space from -1 to 1.
     */
    private static final FloatBuffer VERTICES = GlTextureHelper.floatBuffer(-1, -1, 1, -1, -1, 1, 1, 1);
    private static final FloatBuffer TEX_COORDS = GlTextureHelper.floatBuffer(0, 0, 1, 0, 0, 1, 1, 1);

    /** Hands the quad's positions and texture coordinates to the program's attributes. */
    public void bind(int positionHandle, int texCoordHandle) {
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, VERTICES);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, TEX_COORDS);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
    }

    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
