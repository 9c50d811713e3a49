package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU image library's renderer: it draws nothing.
 */
public class GPUImageRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Draws nothing, unlike the real renderer.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
