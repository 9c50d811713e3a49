/*
 * Drives the splash, second-splash, exit, thank-you and privacy screens under Robolectric and
 * checks which screen or outside intent each button starts. The more-apps grid is fed by a JSON
 * list stored in the "ad_pref" preferences, and is built when a connectivity broadcast arrives.
 * Setup clears the ad manager's static instance and links and the background index, and grants
 * storage before any screen is built. Helpers walk the view tree for ids that repeat across grid
 * rows, and read started intents off the activity shadow; forResult empties both of its lists so
 * that later reads start clean.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beltavex.name.accessories.Act_Option;
import com.dorlabex.beautyplus.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import config.AppConfig;

/**
 * The home screens: the more-apps grids, each button's next screen or intent, the permission
 * denial and the privacy page's link rule.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Shared by every helper and test; permissions, preferences and broadcasts all go through this
     * one application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The ad manager and app config keep static state, so each test starts from no instance, empty
     * links and background index 0; storage is granted here so the splash does not stop to ask,
     * except where a test denies it.
     */
    @Before
    public void reset() {
        AdManager.instance = null;
        AdManager.accountLink = "";
        AdManager.privacyPolicyLink = "";
        AppConfig.bgIndex = 0;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * One well-formed entry: the id and status are always "1", the logo is empty, and only the
     * name and package change.
     */
    private static String app(String name, String pkg) {
        return "{\"app_id\":\"1\",\"app_name\":\"" + name + "\",\"app_packageName\":\"" + pkg
                + "\",\"app_logo\":\"\",\"app_status\":\"1\"}";
    }

    /** Stores a list with a malformed entry (no logo) after two good ones: parsing stops there. */
    private void storeMoreApps(String key) {
        // The second name holds a label and a link separated by a comma; the grid shows the part
        // before the comma, labels the cell Visit Now instead of Download and opens the link.
        // Parsing stops at the broken third entry, so the fourth never shows and the grid has two
        // cells.
        String list = "[" + app("One", "com.example.one") + "," + app("Site,https://example.com/site", "com.example.site")
                + ",{\"app_name\":\"Broken\"}," + app("Four", "com.example.four") + "]";
        // commit writes at once rather than in the background, so the screen finds the list when
        // it reads the preferences.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString(key, list).commit();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Sends the broadcast the screens listen for, then idles so the receiver runs and fills the
     * grid.
     */
    private void connectivityChanged() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network, the screens' online checks fail and they show a toast instead of
     * starting anything.
     */
    private static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Depth-first search from the root itself, collecting every view with the id, since each row
     * of a grid repeats the same ids.
     */
    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Returns null when the click starts nothing; several tests check that null along with the
     * toast shown instead.
     */
    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity started for a result, taken off both of the shadow's lists. */
    private static ShadowActivity.IntentForResult forResult(Activity activity) {
        // The shadow records a start for result in its plain list too; emptying that list first
        // keeps a later clicked call from getting this intent back.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstSplashGridFillsFromTheStoredListAndOpensTheApps() {
        storeMoreApps("MORE_APP_SPLASH");
        FirstSplashActivity screen = start(FirstSplashActivity.class);
        connectivityChanged();
        View list = screen.findViewById(R.id.rvApplist);
        assertEquals(View.VISIBLE, list.getVisibility());
        List<View> labels = all(list, R.id.tv_download);
        assertEquals(2, labels.size());
        assertEquals("Download", ((TextView) labels.get(0)).getText().toString());
        assertEquals("Visit Now", ((TextView) labels.get(1)).getText().toString());
        assertEquals("Site", ((TextView) all(list, R.id.txtName).get(1)).getText().toString());
        // Two cells means two backgrounds, taken in order from the background index, which setup
        // reset to 0.
        assertEquals(List.of(R.mipmap.applist1_bg_1, R.mipmap.applist1_bg_2), AppConfig.bgList);

        List<View> cells = all(list, R.id.cvApp);
        cells.get(0).performClick();
        // A Download cell opens the store page built from the entry's package name, while the
        // Visit Now cell opens its own link.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.one",
                shadowOf(screen).getNextStartedActivity().getDataString());
        cells.get(1).performClick();
        assertEquals("https://example.com/site", shadowOf(screen).getNextStartedActivity().getDataString());

        // Get Start opens the second splash for a result with request code 1020.
        screen.findViewById(R.id.iv_get_start).performClick();
        ShadowActivity.IntentForResult next = forResult(screen);
        assertEquals(SecondSplashActivity.class.getName(), target(next.intent));
        assertEquals(1020, next.requestCode);
    }

    @Test
    public void firstSplashClosesWhenStorageIsDenied() {
        // With storage denied, setup asks with code 111; denying both permissions must show the
        // storage toast and finish the screen.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstSplashActivity screen = start(FirstSplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        screen.onRequestPermissionsResult(111, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secondSplashButtons() {
        SecondSplashActivity screen = start(SecondSplashActivity.class);
        screen.findViewById(R.id.iv_start).performClick();
        ShadowActivity.IntentForResult option = forResult(screen);
        assertEquals(Act_Option.class.getName(), target(option.intent));
        assertEquals(110, option.requestCode);

        // Share wraps an image send in a chooser that carries the store link and a stream URI from
        // the app's provider; the file it points to must be non-empty.
        Intent chooser = clicked(screen, R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(new File(stream.getPath()).length() > 0);
        // Replacing the cached image.png with a directory makes writing the image fail, so the
        // next share starts nothing and shows the unable-to-share toast.
        File cacheFile = new File(screen.getExternalCacheDir(), "image.png");
        assertTrue(cacheFile.delete() && cacheFile.mkdir());
        assertNull(clicked(screen, R.id.iv_share));
        assertEquals("Unable to share the image", ShadowToast.getTextOfLatestToast());

        assertEquals("market://details?id=" + app.getPackageName(), clicked(screen, R.id.iv_rate).getDataString());
        assertEquals(WebActivity.class.getName(), target(clicked(screen, R.id.iv_privacy)));
        // With an empty account link, More starts nothing and shows a toast; once the link is set,
        // it opens that link.
        assertNull(clicked(screen, R.id.iv_more));
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        AdManager.accountLink = "https://example.com/account";
        assertEquals("https://example.com/account", clicked(screen, R.id.iv_more).getDataString());

        // Privacy opened the web page while online; offline, the same button starts nothing and
        // shows a toast.
        offline();
        assertNull(clicked(screen, R.id.iv_privacy));
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        // Back opens the exit screen for a result with request code 3.
        screen.onBackPressed();
        ShadowActivity.IntentForResult exit = forResult(screen);
        assertEquals(ExitActivity.class.getName(), target(exit.intent));
        assertEquals(3, exit.requestCode);
    }

    @Test
    public void exitScreenGridAndButtons() {
        storeMoreApps("MORE_APP_EXIT");
        ExitActivity screen = start(ExitActivity.class);
        // The exit dialog shows right away, and the grid fills from its own preferences key once
        // connectivity changes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.exit_dialog).getVisibility());
        connectivityChanged();
        List<View> cells = all(screen.findViewById(R.id.rvApplist), R.id.cvApp);
        assertEquals(2, cells.size());
        cells.get(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.one",
                shadowOf(screen).getNextStartedActivity().getDataString());

        AdManager.accountLink = "https://example.com/account";
        // More Apps opens the account link and leaves the screen open; Yes opens the thank-you
        // screen and finishes.
        assertEquals("https://example.com/account", clicked(screen, R.id.txtMoreApps).getDataString());
        assertFalse(screen.isFinishing());
        assertEquals(ThankyouActivity.class.getName(), target(clicked(screen, R.id.txtYes)));
        assertTrue(screen.isFinishing());

        // A fresh instance is used because the first one is already finishing; No only finishes
        // it.
        ExitActivity other = start(ExitActivity.class);
        other.findViewById(R.id.txtNo).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void thankyouScreen() {
        ThankyouActivity screen = start(ThankyouActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With the ad manager's instance cleared in setup, the banner area is hidden after the
        // looper idles.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_adbanner).getVisibility());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                clicked(screen, R.id.exit_rate).getDataString());
        // Cancel goes back to the first splash and finishes; a second instance checks that Exit
        // only finishes.
        assertEquals(FirstSplashActivity.class.getName(), target(clicked(screen, R.id.exit_dialog_cancel)));
        assertTrue(screen.isFinishing());

        ThankyouActivity other = start(ThankyouActivity.class);
        other.findViewById(R.id.exit_dialog_exit).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void privacyPageKeepsWebLinksAndSendsOthersOut() {
        AdManager.privacyPolicyLink = "https://example.com/privacy";
        WebActivity screen = start(WebActivity.class);
        assertEquals("Privacy Policy", screen.getActionBar().getTitle().toString());
        WebView web = screen.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://example.com/privacy", shadowOf(web).getLastLoadedUrl());

        // An https link stays inside the web view, so the client returns false and starts nothing.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/other"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Any other scheme is sent out as an intent and reported as handled.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:team@example.com"));
        assertEquals("mailto:team@example.com", shadowOf(screen).getNextStartedActivity().getDataString());
        // Once the shadow checks for a matching activity and finds none, the link is still
        // reported as handled, but nothing starts.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:team@example.com"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The home item finishes the page.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        screen.onOptionsItemSelected(up);
        assertTrue(screen.isFinishing());
    }
}
