package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.app.Activity
import com.dalritro.pipi.wallpaper.core.WallpaperHost
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.magic.MagicActivity
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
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
 * J5: the touch and magic engines that Android attaches once the user picks them start their GL views, whose GL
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
     * The magic list (nothing in the program opens MagicActivity; it is started as declared): it asks for the magic
     * categories and then for the shown category's wallpapers, and holds the server's items. It stops laying out
     * the first one: the cover's background colour is a hidden string (MagicAdapter.pickBackgroundColor), so no item
     * is bound for a click to open the preview.
     */
    @Test
    fun magicListHoldsTheServersWallpapersUpToTheirHiddenColours() {
        server.put("categories", """[{"id":1,"name":"Fire","code":"f","wallpaperType":3,"defaultShow":true}]""")
            .route("categories") { it.path == HomePresenter.PATH_CATEGORIES }
            .put("magic", """[{"id":41,"wallpaperName":"a"},{"id":42,"wallpaperName":"b"}]""")
            .route("magic") { it.path == HomePresenter.PATH_MAGIC }
        val page = Robolectric.buildActivity(MagicActivity::class.java)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { page.setup(); waitFor { false } }
        assertEquals("pickBackgroundColor", stop.stackTrace.first { it.className == MagicAdapter::class.java.name }.methodName)
        assertEquals(3, server.received("categories").single().json()!!.asJsonObject.get("mode").asInt)
        val list = page.get().findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter as MagicAdapter
        assertEquals(listOf(41, 42), list.data.map { it.id })
    }
}
