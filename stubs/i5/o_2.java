package i5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for two statics of the mobile ads SDK (shrunk holder {@code i5.o_2}): {@code j} is
 * Preconditions.checkNotNull, {@code n} is MobileAds.initialize.
 */
public class o_2 {

    /** Throws a NullPointerException with the message when the reference is null. */
    public static <T> T j(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    /** Initialises nothing; the listener is called on the main thread. */
    public static void n(Context context, final n5.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new n5.b_2());
            }
        });
    }
}
