package b6;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK's internal logger: {@code D2} warns, {@code t2} logs an error.
 */
public class a {
    private static final String TAG = "Ads";

    public static void D2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void t2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
