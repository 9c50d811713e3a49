/*
 * Corner radius, elevation and card attributes are ignored here.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's {@code androidx.cardview.widget.CardView}: a FrameLayout inflated from
 * XML.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
