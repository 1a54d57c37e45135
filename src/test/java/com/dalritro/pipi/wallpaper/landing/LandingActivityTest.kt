/*
 * Starts LandingActivity against a stub server whose first categories request fails, waits for the
 * reload view to show, then taps it twice. It passes when the activity's view pager and tab layout
 * each end with exactly two entries, one per served category. A doubled reload therefore leaves no
 * duplicate pages.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.View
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

/** The landing wallpapers page: one tab and one page per category the server lists. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun reloadTappedTwiceAfterAFailureKeepsOnePagePerCategory() {
        server.categoriesAfterOneFailure("4", """[{"id":1,"name":"Sea"},{"id":2,"name":"Sky"}]""")
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The activity's no-network view uses the id baseTabNoNetRoot, not the fragments'
        // clNoNetRoot.
        val noNet = activity.findViewById<View>(R.id.baseTabNoNetRoot)
        waitFor { server.received("failed").isNotEmpty() }
        runLooperFor(500) // the failure has come in: the reload view shows
        assertEquals(View.VISIBLE, noNet.visibility)

        server.tapReloadTwice(noNet)
        // After the taps only the page and tab counts are checked; the reload view's visibility is
        // not.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.baseTabViewPager).adapter!!.itemCount)
        assertEquals(2, activity.findViewById<MinAbleTabLayout>(R.id.baseTabOptions).tabCount)
    }
}
