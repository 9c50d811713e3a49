/*
 * Drives SplashScreen against a local HTTP server that plays the settings endpoint, which the
 * splash reaches through the ads.config.url system property. Each test then checks what the splash
 * stores, which dialog it shows and which screen it starts. serve() must run before launch(),
 * because the request leaves during setup. awaitAnswer() then waits for the real network reply by
 * sleeping and idling the main looper in turns. reset() and stop() clear AdManager.instance and
 * the property, so no test sees another test's server or parsed settings.
 */
package com.dorlabex.beautyplus.app.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dorlabex.beautyplus.app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.ads.AdManager;

/**
 * The splash flow: the settings request, its answer or error, the retry, update and install
 * dialogs, and the way on to the first home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * A one-item list carried in the splash settings; the test compares it character for character
     * with what lands in ad_pref, so it must be the exact text that settings() embeds.
     */
    private static final String MORE_APPS = "[{\"app_id\":\"1\",\"app_name\":\"One\",\"app_packageName\":\"com.example.one\","
            + "\"app_logo\":\"\",\"app_status\":\"1\"}]";

    /**
     * Set only by serve(); tests that never call it leave it null, which stop() checks.
     */
    private HttpServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // AdManager keeps its state in statics, so without this reset a previous test's parsed
        // placements and links would survive into the next one.
        AdManager.instance = null;
        // Cleared before and after each test, so a property left by an earlier serve() never
        // points a later launch at a stopped server.
        System.clearProperty("ads.config.url");
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("ads.config.url");
    }

    /** Serves the given settings answer on 127.0.0.1 and points the splash's request at it. */
    private void serve(String answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress() to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count rather than the character count, so any
            // non-ASCII answer is still framed correctly.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("ads.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/settings");
    }

    /**
     * Builds a full settings answer. appSettings is spliced inside APP_SETTINGS after
     * app_adShowStatus, so it must be empty or start with a comma, as in
     * ",\"app_versionCode\":\"99\"".
     */
    private static String settings(String appSettings) {
        return "{\"APP_SETTINGS\":{\"app_accountLink\":\"https://example.com/account\","
                + "\"app_privacyPolicyLink\":\"https://example.com/privacy\",\"app_needInternet\":1,"
                + "\"app_AppOpenAdStatus\":0,\"app_adShowStatus\":1" + appSettings + "},"
                + "\"PLACEMENT\":{\"Admob\":{\"ad_showAdStatus\":1,\"Interstitial1\":\"inter-1\",\"Native1\":\"\"},"
                + "\"Facebookaudiencenetwork\":{\"ad_showAdStatus\":1}},"
                + "\"MORE_APP_SPLASH\":" + MORE_APPS + ",\"MORE_APP_EXIT\":[]}";
    }

    private SplashScreen launch() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** Runs the main looper until the package preferences hold the answer (the request is real). */
    private SharedPreferences awaitAnswer() throws InterruptedException {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // The reply arrives on other threads, so each round both sleeps and idles the looper.
        // After at most 250 rounds of 20 ms (about 5 s) it returns whatever is stored, and the
        // caller's asserts then report any failure.
        for (int i = 0; i < 250 && prefs.getString("response", "").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return prefs;
    }

    private Intent nextStarted(SplashScreen screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void launchWithNoAnswerGoesOnToFirstSplash() throws InterruptedException {
        SplashScreen screen = launch();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // Checked right after setup: the first-run flag and the date are written at launch, before
        // any answer or error, and no server is running in this test.
        assertEquals("false", prefs.getString("firsttime", ""));
        assertFalse(prefs.getString("date", "").isEmpty());

        // The request's error comes from Volley's own threads; the splash goes on 4 s after it.
        for (int i = 0; i < 250 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            // Each round moves the clock 5 s, so the 4 s delay runs out as soon as the error has
            // been posted to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals(FirstSplashActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answerIsStoredAndParsed() throws Exception {
        serve(settings(""));
        SplashScreen screen = launch();
        SharedPreferences prefs = awaitAnswer();
        assertTrue(prefs.getString("response", "").contains("inter-1"));
        SharedPreferences adPref = app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        assertTrue(adPref.getBoolean("need_internet", false));
        assertEquals(MORE_APPS, adPref.getString("MORE_APP_SPLASH", ""));
        assertEquals("[]", adPref.getString("MORE_APP_EXIT", ""));

        // Passes the splash's delay; the AdManager fields are checked only after the next screen
        // has started, because the test expects them to be filled by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(FirstSplashActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("https://example.com/account", AdManager.accountLink);
        assertEquals("https://example.com/privacy", AdManager.privacyPolicyLink);
        assertEquals("inter-1", AdManager.interstitialAdPlacement);
        // a blank placement falls back to the bundled id
        assertEquals(app.getString(R.string.admob_native), AdManager.nativeAdPlacement);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // Turns on the update dialog and gives a version code that the test treats as newer than
        // the installed build.
        serve(settings(",\"app_updateAppDialogStatus\":1,\"app_versionCode\":\"99\""));
        SplashScreen screen = launch();
        awaitAnswer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = dialog.findViewById(R.id.update);
        assertEquals("Update Now", update.getText().toString());
        update.performClick();
        Intent view = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), view.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Even after the delay has passed, the splash stays open, because the update dialog holds
        // the flow instead of moving on.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void redirectShowsTheInstallDialog() throws Exception {
        serve(settings(",\"app_redirectOtherAppStatus\":1,\"app_newPackageName\":\"com.example.newapp\""));
        SplashScreen screen = launch();
        awaitAnswer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        TextView install = dialog.findViewById(R.id.update);
        assertEquals("Install Now", install.getText().toString());
        install.performClick();
        assertEquals("market://details?id=com.example.newapp", nextStarted(screen).getDataString());
    }

    @Test
    public void retryDialogWhileInternetIsRequiredAndMissing() {
        // need_internet is written straight into ad_pref, where a stored answer would put it, so
        // the check runs with no server.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putBoolean("need_internet", true).commit();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check fails even though the internet is
        // required.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreen screen = launch();
        // Passes the splash's delays so the retry dialog has had time to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView retry = dialog.findViewById(R.id.retry_buttton);
        assertNotNull(retry);

        retry.performClick();
        assertEquals("Please enable internet connection to further proceed!", ShadowToast.getTextOfLatestToast());
        // While still offline, retry only shows a toast and keeps the screen open.
        assertFalse(screen.isFinishing());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        retry.performClick();
        // Once connected, retry restarts SplashScreen itself and finishes this one, instead of
        // going on to FirstSplashActivity.
        assertEquals(SplashScreen.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
