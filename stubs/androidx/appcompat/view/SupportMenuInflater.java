/*
 * App-namespace menu item attributes, which AppCompat reads, are ignored here.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for AppCompat's SupportMenuInflater: the framework's MenuInflater.
 */
public class SupportMenuInflater extends MenuInflater {

    public SupportMenuInflater(Context context) {
        super(context);
    }
}
