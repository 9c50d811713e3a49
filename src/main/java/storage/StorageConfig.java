package storage;

import android.os.Environment;

/**
 * Where the selfie camera keeps its shot (with a trailing separator).
 */
public class StorageConfig {
    public static String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beauty Plus1/";
}
