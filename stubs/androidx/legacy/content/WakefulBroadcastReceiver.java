package androidx.legacy.content;

import android.content.BroadcastReceiver;

/**
 * Stand-in for AndroidX's WakefulBroadcastReceiver: a BroadcastReceiver base.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
