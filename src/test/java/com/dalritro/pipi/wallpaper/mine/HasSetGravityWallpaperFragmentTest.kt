package com.dalritro.pipi.wallpaper.mine

import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import unnamed.StatCallback

/**
 * The gravity wallpapers the user has set (a tab of the set history; the history page itself stops at its tabs'
 * hidden colours, so the tab is hosted as the page creates it). It hears of wallpapers liked elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
class HasSetGravityWallpaperFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun aWallpaperLikedElsewhereLeavesTheGravityListWhole() {
        server.put("gravities", """[{"id":1,"previewImage":"p"}]""")
            .route("gravities") { server.received("gravities").isEmpty() }.route("ok")
        val tab = HasSetGravityWallpaperFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor { tab.adapter.data.size == 1 }

        val failures = mutableListOf<Throwable>()
        val watcher = object {
            @Subscribe fun on(e: SubscriberExceptionEvent) { failures.add(e.throwable) }
        }
        EventBus.getDefault().register(watcher)
        var liked = false // a like, as a detail page sends it; the server's answer tells the lists
        WallPaperModuleHelper.sendWallpaperStat(1, 1, 0, object : StatCallback { override fun onStat() { liked = true } })
        waitFor { liked }
        EventBus.getDefault().unregister(watcher)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
