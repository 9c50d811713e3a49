package h;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's AppCompatActivity (shrunk name {@code h.h_2}): an Activity whose
 * support action bar is the framework's own action bar.
 */
public class h_2 extends Activity {

    /** The back dispatcher: {@code a()} does the Activity's default back. */
    public final BackDispatcher f = new BackDispatcher();

    private final Delegate delegate = new Delegate();

    /** Returns the delegate (AppCompatDelegate). */
    public Delegate x() {
        return delegate;
    }

    /** Returns the action bar, or null when the window has none. */
    public Bar y() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    /** AppCompatDelegate: {@code x(Toolbar)} sets the toolbar as the action bar. */
    public class Delegate {
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    /** OnBackPressedDispatcher: {@code a()} runs the Activity's default back handling. */
    public class BackDispatcher {
        public void a() {
            h_2.super.onBackPressed();
        }
    }

    /** The support ActionBar, handing on to the framework's ActionBar. */
    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** setDisplayHomeAsUpEnabled. */
        public void n(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        /** setDisplayShowHomeEnabled. */
        public void m(boolean enabled) {
            bar.setDisplayShowHomeEnabled(enabled);
        }

        /** setTitle. */
        public void p(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
