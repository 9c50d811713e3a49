/*
 * Thin static wrappers that add fonts and themes to lists the caller owns, join strings and colour
 * views from colour resources.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import model.ThemeItem;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Loads the font at assetPath from the app's assets and adds it to fonts. */
    public static void addFont(Context context, String assetPath, ArrayList<Typeface> fonts) {
        // Typeface.createFromAsset throws if the asset cannot be found, so nothing is added in
        // that case.
        fonts.add(Typeface.createFromAsset(context.getAssets(), assetPath));
    }

    public static void addTheme(int thumbnailRes, ArrayList<ThemeItem> themes) {
        themes.add(new ThemeItem(thumbnailRes));
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void setImageColor(Context context, int colorRes, ImageView imageView) {
        // Context.getColor needs API 23; a plain-colour filter tints in SRC_ATOP mode, keeping the
        // image's alpha.
        imageView.setColorFilter(context.getColor(colorRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getColor(colorRes));
    }

    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
