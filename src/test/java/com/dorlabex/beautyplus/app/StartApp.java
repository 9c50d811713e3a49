/*
 * Walks the app screen by screen under Robolectric. The start.entry property picks the launcher
 * entry. Each activity is built with the intent that started it, given ten simulated seconds on
 * the main looper, then named on stdout and drawn to a PNG. The next started intent that names a
 * component becomes the next screen. Intents without a component, such as shares or market links,
 * are only printed.
 */
package com.dorlabex.beautyplus.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (not a test): creates MyApp, launches the launcher entry as the launcher
 * would (-Dstart.entry=camera for the Selfie Camera entry), runs the main looper through its
 * delays, follows each activity that the app starts, and for each screen prints its name and saves
 * a PNG of its window under target/screens/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so screens that ask at start carry on as
        // if the user had agreed.
        shadowOf(app).grantPermissions(info.requestedPermissions);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(launch, 0);
        boolean camera = "camera".equals(System.getProperty("start.entry"));
        Intent next = null;
        for (ResolveInfo entry : entries) {
            // Keeps the entry whose name ends in Act_Camera when camera is asked for, and
            // otherwise a non-camera entry; when several match, the last one wins.
            if (entry.activityInfo.name.endsWith("Act_Camera") == camera) {
                next = new Intent(launch).setComponent(new ComponentName(app, entry.activityInfo.name));
            }
        }
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        // Stops after 12 screens, so screens that keep starting each other still end the run, and
        // also stops when a screen starts nothing.
        for (int screen = 1; next != null && screen <= 12; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().visible().get();
            // Gives each screen ten simulated seconds, so timed hand-offs such as the splash's
            // fire before the screen is saved and followed.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            System.out.println("screen " + screen + ": " + type.getName());
            save(activity.getWindow().getDecorView(), new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            next = shadowOf(activity).getNextStartedActivity();
            // Intents with no component are not screens of this app, so they are printed and the
            // next started intent is taken.
            while (next != null && next.getComponent() == null) {
                System.out.println("  sends out: " + next);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // Math.max(1, ...) keeps the size valid when the window has not been measured, since
        // createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
