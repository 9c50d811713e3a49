package l;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Stand-in for AppCompat's SupportMenuInflater (shrunk name {@code l.f_2}): the framework's
 * MenuInflater.
 */
public class f_2 extends MenuInflater {

    public f_2(Context context) {
        super(context);
    }
}
