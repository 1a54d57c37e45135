/*
 * Hosts InteractFragment in a bare FragmentActivity against a stub server whose first categories
 * request fails, then taps the no-network view's reload twice. It passes when the reload view is
 * hidden and the view pager and tab layout each end with two entries, one per served category. A
 * second tap therefore must not add the categories again.
 */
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

/** The interactive wallpapers tab: its category pages. */
@RunWith(RobolectricTestRunner::class)
class InteractFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun reloadTappedTwiceAfterAFailureKeepsOnePagePerCategory() {
        server.categoriesAfterOneFailure("10", """[{"id":1,"name":"Touch","wallpaperType":6},{"id":2,"name":"Pick","wallpaperType":10}]""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val interact = InteractFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, interact).commitNow()
        val noNet = interact.requireView().findViewById<View>(R.id.clNoNetRoot)
        // Waits until the stub server has recorded the failing request.
        waitFor { server.received("failed").isNotEmpty() }
        // Runs the main looper for 500 ms so the failed answer is handled before the reload taps.
        runLooperFor(500)

        server.tapReloadTwice(noNet)
        assertEquals(View.GONE, noNet.visibility)
        // Two, not four: the doubled reload must leave one page per category.
        assertEquals(2, interact.requireView().findViewById<ViewPager2>(R.id.vpHome).adapter!!.itemCount)
        assertEquals(2, interact.requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).tabCount)
    }
}
