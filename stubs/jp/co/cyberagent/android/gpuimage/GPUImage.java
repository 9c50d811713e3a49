package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for GPUImage, the GPU image library's camera preview: {@code mRenderer} is its
 * renderer, {@code mGlSurfaceView} the surface view that it renders on (both public here, as
 * Act_Camera has {@code setGLSurfaceView} inlined). It holds the filter and starts the camera
 * preview, and its renderer draws nothing; it makes no OpenGL version check.
 */
public class GPUImage {
    public final GPUImageRenderer mRenderer;
    public GLSurfaceView mGlSurfaceView;
    private GPUImageFilter mFilter;

    public GPUImage(Context context) {
        mRenderer = new GPUImageRenderer();
    }

    /** Asks the surface view for a new frame. */
    public void requestRender() {
        if (mGlSurfaceView != null) mGlSurfaceView.requestRender();
    }

    /** Sets the filter, which may be null. */
    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    /** Starts the camera's preview; the rotation and flips would place its frames. */
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        // Only starts the preview and ignores the rotation and flips; the real GPUImage also
        // passes camera frames to its renderer.
        camera.startPreview();
    }
}
