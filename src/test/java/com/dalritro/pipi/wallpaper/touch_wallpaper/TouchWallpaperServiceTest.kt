package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.app.Activity
import com.dalritro.pipi.wallpaper.core.WallpaperHost
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.WallpaperHelper

/**
 * J5: the touch and magic engines that Android attaches once the user picks them start their GL views, whose GL
 * threads stop at EGL (no native GL here). The pages stop earlier: the touch and magic detail pages get no wallpaper
 * from their intent (its extra and the page tag's are both hidden keys, empty here, and the later one overwrites),
 * and their "set" looks the wallpaper service up by a hidden name, gets none and fails before the chooser.
 */
@RunWith(RobolectricTestRunner::class)
class TouchWallpaperServiceTest {

    @Before
    fun app() = FreshInstall.reset()

    @Test
    fun touchAndMagicEnginesRenderUpToEgl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertThrows(NullPointerException::class.java) {
            WallpaperHelper.applyWallpaper(activity, TouchWallpaperBean().apply { id = "5" }) {}
        }
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        val touch = WallpaperHost(TouchWallpaperService::class.java).attach()
        assertTrue(touch.shown)
        assertTrue(touch.awaitGlThreadStop() is LinkageError)
        val magic = WallpaperHost(MagicService::class.java).attach()
        assertTrue(magic.shown)
        assertTrue(magic.awaitGlThreadStop() is LinkageError)
    }
}
