package app.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import base.BaseRenderer;
import geometry.Mesh;
import gl.GlTextureHelper;
import shader.TextureProgram;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Draws a texture onto a Mesh with a TextureProgram shader. The constructor fixes the model
 * rotation and camera. setup must load both programs on the GL thread before draw. setSize updates
 * the aspect ratio. Each draw binds the mesh attributes, rebuilds the projection and the combined
 * MVP matrix, binds the texture to unit 0, and issues an indexed or non-indexed triangle draw.
 */
public class TextureRenderer extends BaseRenderer {
    public Mesh mesh;
    public TextureProgram shaderProgram;
    /**
     * Each matrix array holds a 4x4 matrix in the column-major layout used by
     * android.opengl.Matrix.
     */
    public float[] mvpMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] viewModelMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    /**
     * Width divided by height, as set by setSize and read by the perspective projection in draw.
     */
    public float aspectRatio;

    public TextureRenderer(Context context) {
        super(context);
        mesh = new Mesh(8, 75, 150);
        shaderProgram = new TextureProgram(context);

        // Rotate the model a quarter turn around the Y axis.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.rotateM(modelMatrix, 0, 90.0f, 0, 1, 0);

        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);

        // Eye at (0, 10, 10), looking toward (0, 0, -1) with Y up.
        Matrix.setLookAtM(viewMatrix, 0,
                0f, 10f, 10f,
                0f, 0f, -1.0f,
                0f, 1f, 0f);
    }

    @Override
    public void release() {
        // Lets the base class release its own resources before this class deletes its shader
        // program, which needs a current GL context.
        super.release();
        // Free up program resources
        GLES20.glDeleteProgram(shaderProgram.programId);
    }

    @Override
    public void setup() {
        // The base program loads before the texture program, matching draw, where super.draw runs
        // before this shader is made current.
        baseProgram.load();
        shaderProgram.load();
    }

    @Override
    public void draw(int texId) {
        super.draw(texId);
        shaderProgram.use();

        int texCoordHandle = shaderProgram.texCoordHandle;
        FloatBuffer texCoords = mesh.texCoords;
        if (texCoords != null) {
            // glVertexAttribPointer reads from the buffer's current position, so it is rewound in
            // case an earlier read moved it.
            texCoords.position(0);
            // Two floats per texture coordinate with stride 0, meaning the values are tightly
            // packed.
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);
            GlTextureHelper.checkGlError("glVertexAttribPointer maTextureHandle");
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GlTextureHelper.checkGlError("glEnableVertexAttribArray maTextureHandle");
        }

        int positionHandle = shaderProgram.positionHandle;
        FloatBuffer vertices = mesh.vertices;
        if (vertices != null) {
            vertices.position(0);
            // Three floats per vertex position, also tightly packed.
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertices);
            GlTextureHelper.checkGlError("glVertexAttribPointer maPosition");
            GLES20.glEnableVertexAttribArray(positionHandle);
            GlTextureHelper.checkGlError("glEnableVertexAttribArray maPositionHandle");
        }

        // Perspective projection with a 90 degree field of view.
        Matrix.perspectiveM(projectionMatrix, 0,
                90.0f, aspectRatio, 1.0f, 500f);

        // Compose the modelview and projection matrices:
        // mvpMatrix = projection * view * model
        Matrix.multiplyMM(viewModelMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        // multiplyMM cannot write into either of its inputs, so the view times model product goes
        // to its own array first.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewModelMatrix, 0);

        GLES20.glUniformMatrix4fv(shaderProgram.mvpMatrixHandle, 1, false, mvpMatrix, 0);

        // Binds the texture to unit 0 and points the shader's sampler uniform at that unit.
        GlTextureHelper.bindTexture(texId, GLES20.GL_TEXTURE0, shaderProgram.textureHandle, 0);

        ShortBuffer indices = mesh.indices;
        // With an index buffer, mesh.count is the number of unsigned short indices; without one,
        // it is the number of vertices read in order.
        if (indices != null) {
            indices.position(0);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mesh.count, GLES20.GL_UNSIGNED_SHORT, mesh.indices);
        } else {
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.count);
        }
    }

    @Override
    public void setSize(int width, int height) {
        mTexHeight = height;
        mTexWidth = width;
        // Height is promoted to float, so 1080 by 1920 gives 0.5625, and a height of 0 gives
        // Infinity or NaN instead of an exception.
        aspectRatio = (float) width / height;
    }
}
