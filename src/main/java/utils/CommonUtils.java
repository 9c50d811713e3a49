package utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void setImageColor(Context context, int colorRes, ImageView imageView) {
        imageView.setColorFilter(context.getColor(colorRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getColor(colorRes));
    }

    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
