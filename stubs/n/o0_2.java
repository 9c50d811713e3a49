package n;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for AppCompat's PopupMenu (shrunk name {@code n.o0_2}), on the framework's PopupMenu:
 * {@code a} the context, {@code b} the menu, {@code e} the item listener, {@code d.f()} shows it.
 */
public class o0_2 {

    public final Context a;
    public final Menu b;
    public final Helper d = new Helper();
    public a e;
    private final PopupMenu popup;

    public o0_2(Context context, View anchor) {
        a = context;
        popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return e != null && e.a(item);
            }
        });
    }

    /** OnMenuItemClickListener. */
    public interface a {
        boolean a(MenuItem item);
    }

    /** MenuPopupHelper: {@code f()} = tryShow, which shows the menu. */
    public class Helper {
        public boolean f() {
            popup.show();
            return true;
        }
    }
}
