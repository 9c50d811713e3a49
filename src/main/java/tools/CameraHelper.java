/*
 * Holds the CameraHelperImpl that answers which way the device's cameras face.
 */
package tools;

import android.content.Context;

/**
 * The selfie camera's view of the device cameras.
 */
public class CameraHelper {
    public CameraHelperImpl impl;

    public CameraHelper(Context context) {
        impl = new CameraHelperImpl();
    }
}
