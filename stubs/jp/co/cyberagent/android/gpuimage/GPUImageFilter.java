package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for the GPU image library's GPUImageFilter, the filter base: the type of the filters
 * that the camera preview holds. It has no shader of its own.
 */
public class GPUImageFilter {
}
