package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager declares fields and methods of this type, which
 * android-all 15 (SDK 35) does not hold, so any WallpaperManager use fails with NoClassDefFoundError when
 * Robolectric reflects on that shadow. The empty class lets the reflection resolve; no test uses it.
 */
public final class WallpaperDescription {}
