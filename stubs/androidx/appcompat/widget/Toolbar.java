/*
 * Only the XML-inflation constructor exists here.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's {@code androidx.appcompat.widget.Toolbar}: the framework's Toolbar,
 * inflated from XML.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
