/*
 * Has no inflate, show or dismiss, unlike AppCompat's PopupMenu; callers reach the framework menu
 * through getMenu() and mPopup instead.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * Stand-in for AppCompat's PopupMenu, on the framework's PopupMenu. {@code mContext} and
 * {@code mPopup} are public here, as CreationMenuListener has {@code inflate} and {@code show}
 * inlined.
 */
public class PopupMenu {

    public final Context mContext;
    private final Menu mMenu;
    public final MenuPopupHelper mPopup;
    OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        mContext = context;
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        mMenu = popup.getMenu();
        mPopup = new MenuPopupHelper(popup);
        popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item);
            }
        });
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
