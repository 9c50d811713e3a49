/*
 * Extends the one-pass filter with extra sampled textures. getAllTextureLocation builds the
 * program, then creates textureCount Texture records and looks up the samplers sTexture2,
 * sTexture3 and so on. initParams, which onDraw runs each frame, binds those textures to units 1
 * and up, leaving unit 0 to the input image. textureCount must be set before getAllTextureLocation
 * runs, because the array is sized at that point.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import gl.GlTextureHelper;

/**
 * A {@link SingleStepFilter} with textureCount extra textures from assets; textures[i] is sampled
 * as "sTexture" + (i + 2) on unit i + 1. Subclasses set textureCount in their constructor and load
 * the textures after super.getAllTextureLocation().
 */
public class MultiTextureFilter extends SingleStepFilter {
    public final Context context;
    public int textureCount;
    public Texture[] textures;

    public MultiTextureFilter(Context context, String fragmentShaderPath) {
        super(context, fragmentShaderPath);
        this.context = context;
    }

    @Override
    public void getAllTextureLocation() {
        super.getAllTextureLocation();
        // The array is sized from textureCount here, and initParams loops up to textureCount, so
        // the count must not grow after this call.
        textures = new Texture[textureCount];
        for (int i = 0; i < textureCount; i++) {
            textures[i] = new Texture();
            // For textureCount 2 the names are sTexture2 and sTexture3. A name the shader lacks
            // gives location -1, and GL ignores uniform writes to location -1.
            textures[i].samplerHandle = GLES20.glGetUniformLocation(shader.programHandle, "sTexture" + (i + 2));
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        for (int i = 0; i < textureCount; i++) {
            // Texture i goes on GL_TEXTURE1 + i and its sampler gets i + 1, so the first extra
            // texture uses unit 1. The sum works because the GL_TEXTUREn constants are
            // consecutive. A texture whose id is still 0 is skipped by bindTexture.
            GlTextureHelper.bindTexture(textures[i].id, GLES20.GL_TEXTURE1 + i, textures[i].samplerHandle, i + 1);
        }
    }

    /** One extra texture: its GL id (0 until loaded) and its sampler's location. */
    public static class Texture {
        public int id;
        public int samplerHandle;

        /** Decodes the image at assetPath and uploads it as a 2D texture. */
        public void loadTexture(Context context, String assetPath) {
            Bitmap bitmap;
            // The asset stream is closed before the upload; only the decoded bitmap is needed
            // after this point.
            try (InputStream in = context.getAssets().open(assetPath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new RuntimeException(assetPath, e);
            }
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            // Linear filtering without mipmaps matches the single level 0 that is uploaded.
            // Together with CLAMP_TO_EDGE, this lets non-power-of-two images be sampled under GLES
            // 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // The pixels now live in GL, so the bitmap's memory is released at once, and the
            // bitmap must not be used after this.
            bitmap.recycle();
            // id is assigned last, so if any step above throws it stays 0 and bindTexture skips
            // it.
            id = ids[0];
        }
    }
}
