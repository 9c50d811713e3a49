/*
 * Shader text read from assets goes to createProgram, which compiles each stage and links them,
 * throwing with GL's info log at the first failure so a bad shader stops loading instead of
 * silently drawing nothing. The other helpers prepare draws: direct buffers for vertex data,
 * texture binding that skips unloaded ids, and an error check that throws. All GL calls here need
 * the GL thread with a current context.
 */
package gl;

import android.content.Context;
import android.opengl.GLES20;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Scanner;

/**
 * GL helpers for the asset-shader filters and renderers: error checks, texture binding, programs
 * built from shader text, assets read as text.
 */
public class GlTextureHelper {

    /** Throws when GL reports an error after the operation named by op. */
    public static void checkGlError(String op) {
        // glGetError returns one pending error flag and clears it. A failing check can therefore
        // come from any GL call since the previous check, not only from op.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /** Binds texture texId on glTextureUnit and points the sampler at unit unitIndex; 0 (never loaded) binds nothing. */
    public static void bindTexture(int texId, int glTextureUnit, int samplerHandle, int unitIndex) {
        // 0 is GL's empty texture name, which a Texture keeps until it has loaded.
        if (texId == 0) {
            return;
        }
        GLES20.glActiveTexture(glTextureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        // The sampler receives the unit's index, not the GL_TEXTUREn enum, so GL_TEXTURE1 pairs
        // with 1. The program must already be in use for this uniform write to land on it.
        GLES20.glUniform1i(samplerHandle, unitIndex);
    }

    /** Compiles and links a program from vertex and fragment shader text. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("link: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            throw new RuntimeException("compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /** The text of an asset, e.g. a shader. */
    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty asset makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new RuntimeException(path, e);
        }
    }

    /** A direct, native-order buffer holding values, as GL reads vertex data. */
    public static FloatBuffer floatBuffer(float... values) {
        // Each float takes 4 bytes, so 8 values take 32 bytes. GL reads the buffer from native
        // code, which needs direct memory in native order, and position 0 makes the read start at
        // the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
