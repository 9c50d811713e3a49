/*
 * Pairs a fixed vertex shader asset with each filter's own fragment shader, and after loading
 * copies the base class's program id into programHandle.
 */
package filter;

import android.content.Context;

import shader.TextureProgram;

/**
 * The program of a {@link SingleStepFilter}: the fixed vertex shader and the filter's fragment shader;
 * programHandle is its program id under the name the filters use.
 */
public class FilterProgram extends TextureProgram {
    public int programHandle;

    public FilterProgram(Context context, String fragmentShaderPath) {
        super(context, "filter/vsh/base/simple.glsl", fragmentShaderPath);
    }

    @Override
    public void load() {
        super.load();
        // programHandle stays 0 until load has run, so uniform lookups through it must come after
        // load.
        programHandle = programId;
    }
}
