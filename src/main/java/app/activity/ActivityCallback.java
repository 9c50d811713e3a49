/*
 * Declares an abstract activity callback that receives EventCallback events and an attached
 * Activity, plus a nested TypedCallback base bound to this type.
 */
package app.activity;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import callbacks.EventCallback;
import callbacks.TypedCallback;

public abstract class ActivityCallback {

    public abstract void handleEvent(EventCallback callback);

    public abstract void attachActivity(@RecentlyNonNull Activity activity);

    public abstract static class ActivityCallbackBase extends TypedCallback<ActivityCallback> {
    }
}
