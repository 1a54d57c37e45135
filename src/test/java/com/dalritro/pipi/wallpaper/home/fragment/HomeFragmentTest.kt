package com.dalritro.pipi.wallpaper.home.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.categoriesAfterOneFailure
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.tapReloadTwice
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The wallpaper tab's category pages. The main page stops while it builds its tabs (their colours are hidden
 * strings), so the first mode's page is hosted as the wallpaper tab creates it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun reloadTappedTwiceAfterAFailureKeepsOnePagePerCategory() {
        server.categoriesAfterOneFailure("0", """[{"id":1,"name":"Sea"},{"id":2,"name":"Sky"}]""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment().withMode(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val noNet = home.requireView().findViewById<View>(R.id.clNoNetRoot)
        waitFor { server.received("failed").isNotEmpty() }
        runLooperFor(500) // the failure has come in: the reload view shows
        assertEquals(View.VISIBLE, noNet.visibility)

        server.tapReloadTwice(noNet)
        assertEquals(View.GONE, noNet.visibility)
        assertEquals(2, home.requireView().findViewById<ViewPager2>(R.id.vpHome).adapter!!.itemCount)
        assertEquals(2, home.requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).tabCount)
    }
}
