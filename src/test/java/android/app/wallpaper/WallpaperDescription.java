package android.app.wallpaper;

/**
 * Test support, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
 * type, which the SDK 35 android-all jar lacks, so WallpaperManager fails to load without it.
 */
public final class WallpaperDescription {
}
