/*
 * Wraps a GL program. The constructor only reads the shader sources from assets, load compiles and
 * links them and looks up the attribute and uniform handles, and use binds the program. load must
 * run on a thread with a current GL context before use; subclasses pass other shader paths to the
 * protected constructor.
 */
package shader;

import android.content.Context;
import android.opengl.GLES20;

import gl.GlTextureHelper;

/**
 * A program that draws a texture through an MVP matrix, from the pass-through shaders in assets.
 */
public class TextureProgram {
    private final String vertexShader;
    private final String fragmentShader;
    public int programId;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int mvpMatrixHandle;

    public TextureProgram(Context context) {
        this(context, "filter/vsh/base/pass_through.glsl", "filter/fsh/base/pass_through.glsl");
    }

    protected TextureProgram(Context context, String vertexShaderPath, String fragmentShaderPath) {
        vertexShader = GlTextureHelper.readAsset(context, vertexShaderPath);
        fragmentShader = GlTextureHelper.readAsset(context, fragmentShaderPath);
    }

    /** Compiles the program and looks up its handles; on the GL thread. */
    public void load() {
        programId = GlTextureHelper.createProgram(vertexShader, fragmentShader);
        // A name the shaders do not declare as active gives -1 here.
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        textureHandle = GLES20.glGetUniformLocation(programId, "sTexture");
        mvpMatrixHandle = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
    }

    public void use() {
        GLES20.glUseProgram(programId);
    }
}
