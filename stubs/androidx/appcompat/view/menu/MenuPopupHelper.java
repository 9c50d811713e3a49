/*
 * tryShow always returns true here; AppCompat's returns false when no anchor is set.
 */
package androidx.appcompat.view.menu;

import android.widget.PopupMenu;

/**
 * Stand-in for AppCompat's MenuPopupHelper, on the framework's PopupMenu: {@code tryShow()} shows
 * the menu.
 */
public class MenuPopupHelper {

    private final PopupMenu popup;

    public MenuPopupHelper(PopupMenu popup) {
        this.popup = popup;
    }

    public boolean tryShow() {
        popup.show();
        return true;
    }
}
