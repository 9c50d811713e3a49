/*
 * Built once at class load from AppUtils.folderPath; later changes there are not seen.
 */
package storage;

import utils.AppUtils;

/**
 * Where the selfie camera keeps its shot: the crop copies' folder, with a trailing separator.
 */
public class StorageConfig {
    public static String folderPath = AppUtils.folderPath + "/";
}
