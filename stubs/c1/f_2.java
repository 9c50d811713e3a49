package c1;

import android.app.Application;

/**
 * Stand-in for AndroidX's MultiDexApplication (shrunk name {@code c1.f_2}): an Application base;
 * one dex needs no loading here.
 */
public class f_2 extends Application {
}
