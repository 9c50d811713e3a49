package x0;

import android.content.BroadcastReceiver;

/**
 * Stand-in for AndroidX's WakefulBroadcastReceiver (shrunk name {@code x0.a}): a
 * BroadcastReceiver base.
 */
public abstract class a extends BroadcastReceiver {
}
