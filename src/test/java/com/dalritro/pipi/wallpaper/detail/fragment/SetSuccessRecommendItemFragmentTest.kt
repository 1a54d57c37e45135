package com.dalritro.pipi.wallpaper.detail.fragment

import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * A tab of the recommendations shown after a wallpaper is set. The recommendations dialog stops while it builds
 * its tabs (their colours are hidden strings), so a tab is hosted as the dialog creates it.
 */
@RunWith(RobolectricTestRunner::class)
class SetSuccessRecommendItemFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun leavingBeforeTheRecommendationsArriveIsFine() {
        server.put("recommend", """[{"id":5,"wallpaperName":"w5"}]""")
            // keys are hidden: the request's last value is the scene's parameter, hidden too
            .route("recommend") { it.value() == "" }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tab = SetSuccessRecommendItemFragment().apply {
            bean = WallPaperBean()
            source = "hot"
        }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        controller.pause().stop().destroy() // the user leaves before the answer comes
        waitFor { server.received("recommend").isNotEmpty() }
        runLooperFor(500)
        assertEquals(1, server.received("recommend").size)
    }
}
