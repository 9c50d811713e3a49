/*
 * Static helpers and values shared across screens with no instance. The typeface is loaded from
 * assets on the first call and cached for the life of the process, so later calls ignore the
 * context they pass. The lists start empty.
 */
package config;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state of the home screens: the connection check, the backgrounds of the "more apps"
 * lists and the font of their items.
 */
public class AppConfig {
    public static List<Integer> bgList = new ArrayList<>();
    public static List<Integer> exitBgList = new ArrayList<>();
    public static int bgIndex;
    public static int linkType;
    private static Typeface typeface;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Typeface getTypeface(Context context) {
        // Only the first caller's context is used to load the font.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        }
        return typeface;
    }
}
