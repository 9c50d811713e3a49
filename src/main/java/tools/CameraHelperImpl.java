/*
 * Scans every camera's info for the requested facing, returning true at the first match and false
 * when none matches or there are no cameras.
 */
package tools;

import android.hardware.Camera;

/**
 * Answers whether the device has a camera facing a given way.
 */
public class CameraHelperImpl {

    public boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
