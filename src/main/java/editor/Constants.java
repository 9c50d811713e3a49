package editor;

import android.os.Environment;

import com.dorlabex.beautyplus.app.R;

/**
 * The makeup screen's hair styles and the folder its finished photo is written to.
 */
public class Constants {
    /** The hair styles, in the order of the hair list; clicks on the preview list index these. */
    public static int[] hairIds = {R.drawable.make_hair_00001, R.drawable.make_hair_00002,
            R.drawable.make_hair_00003, R.drawable.make_hair_00004, R.drawable.make_hair_00005,
            R.drawable.make_hair_00006, R.drawable.make_hair_00007, R.drawable.make_hair_00009,
            R.drawable.make_hair_00010, R.drawable.make_hair_00011, R.drawable.make_hair_00012,
            R.drawable.make_hair_00013, R.drawable.make_hair_00014, R.drawable.make_hair_00015};
    /** The thumbnails of hairIds, same length and order. */
    public static int[] hairPreviewIds = hairIds;
    /** The bottom list's first contents: the hair styles. */
    public static int[] stickerIds = hairPreviewIds;
    /** Folder of the finished makeup photos, with a trailing separator. */
    public static String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Beauty Plus1/";
}
