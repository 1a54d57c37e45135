/*
 * Checks that the magic tab keeps one page per category after a failed category load is retried by
 * two quick reload taps. Before each test, the ServerHost rule points the base URL at the stub
 * server. The server fails the first request for mode "3", then answers with two categories, while
 * the main looper runs for answers that arrive on other threads.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.categoriesAfterOneFailure
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.tapReloadTwice
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The magic wallpapers tab: its category pages. */
@RunWith(RobolectricTestRunner::class)
class MagicFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun reloadTappedTwiceAfterAFailureKeepsOnePagePerCategory() {
        // Only requests whose value is "3" match; the first is answered with 500 and kept under
        // "failed".
        server.categoriesAfterOneFailure("3", """[{"id":1,"name":"Sea"},{"id":2,"name":"Sky"}]""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val magic = MagicFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, magic).commitNow()
        val noNet = magic.requireView().findViewById<View>(R.id.clNoNetRoot)
        waitFor { server.received("failed").isNotEmpty() }
        runLooperFor(500) // the failure has come in: the reload view shows
        assertEquals(View.VISIBLE, noNet.visibility)

        server.tapReloadTwice(noNet)
        assertEquals(View.GONE, noNet.visibility)
        // Both taps got the two categories back, so two pages rather than four show that the
        // second answer replaced the first.
        assertEquals(2, magic.requireView().findViewById<ViewPager2>(R.id.vpHome).adapter!!.itemCount)
        assertEquals(2, magic.requireView().findViewById<TabLayout>(R.id.magicTbHome).tabCount)
    }
}
