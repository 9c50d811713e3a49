package ua;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU image library's camera preview (shrunk name {@code ua.a}): {@code b} is its
 * renderer, {@code c} the surface view that it renders on. It holds the filter ({@code c(v_2)})
 * and starts the camera preview ({@code d}), and its renderer draws nothing; it makes no OpenGL
 * version check.
 */
public class a {
    public GLSurfaceView.Renderer b = new Renderer();
    public GLSurfaceView c;
    private v_2 filter;

    public a(Context context) {
    }

    /** Asks the surface view for a new frame. */
    public void b() {
        if (c != null) c.requestRender();
    }

    /** Sets the filter, which may be null. */
    public void c(v_2 filter) {
        this.filter = filter;
    }

    /** Starts the camera's preview; the rotation and flips would place its frames. */
    public void d(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        camera.startPreview();
    }

    /** The renderer: it draws nothing. */
    private static class Renderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        }

        @Override
        public void onDrawFrame(GL10 gl) {
        }
    }
}
