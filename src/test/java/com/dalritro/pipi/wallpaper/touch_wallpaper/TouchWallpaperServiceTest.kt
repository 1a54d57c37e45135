package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.core.WallpaperHost
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.prirara.mfmmbz.nature.helper.MagicMMTabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.WallpaperHelper

/**
 * The touch and magic engines that Android attaches once the user picks them start their GL views, whose GL
 * threads stop at EGL (no native GL here). The pages stop earlier: the touch and magic detail pages get no wallpaper
 * from their intent (its extra and the page tag's are both hidden keys, empty here, and the later one overwrites),
 * and their "set" looks the wallpaper service up by a hidden name, gets none and fails before the chooser.
 */
@RunWith(RobolectricTestRunner::class)
class TouchWallpaperServiceTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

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

    /**
     * The magic list as the signed-in main screen shows it: its interact tab (MagicMMTabHelper's second) hosts the
     * list, which asks the server for the magic wallpapers of its category code (a hidden string) and holds the
     * server's items. It stops laying out the first one: the cover's background colour is a hidden string
     * (MagicAdapter.pickBackgroundColor), so no item is bound for a click to open the preview.
     */
    @Test
    fun interactTabListsTheServersMagicWallpapersUpToTheirHiddenColours() {
        server.put("magic", """[{"id":41,"wallpaperName":"a"},{"id":42,"wallpaperName":"b"}]""")
            .route("magic") { it.value() == "" } // its last value, the category code, is a hidden string
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MagicMMTabHelper().getTabs()[1].fragment!!
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            waitFor { false }
        }
        assertEquals("pickBackgroundColor", stop.stackTrace.first { it.className == MagicAdapter::class.java.name }.methodName)
        assertEquals(1, server.received("magic").size)
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter as MagicAdapter
        assertEquals(listOf(41, 42), list.data.map { it.id })
    }
}
