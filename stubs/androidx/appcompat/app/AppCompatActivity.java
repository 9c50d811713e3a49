/*
 * getSupportActionBar wraps the framework bar anew on every call, unlike AppCompat, which returns
 * the same support bar each time.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Stand-in for AppCompat's AppCompatActivity: an Activity whose support action bar is the
 * framework's own action bar.
 */
public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            AppCompatActivity.super.onBackPressed();
        }
    });

    private final AppCompatDelegate delegate = new AppCompatDelegate(this);

    /** The back dispatcher, whose default is the Activity's own back handling. */
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public AppCompatDelegate getDelegate() {
        return delegate;
    }

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
