package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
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
        server.put("categories", """[{"id":1,"name":"Sea"},{"id":2,"name":"Sky"}]""")
            // keys are hidden: the categories request carries the page's mode, 3; the first one fails
            .route("failed", { it.value() == "3" && server.received("failed").isEmpty() }, 500)
            .route("categories") { it.value() == "3" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val magic = MagicFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, magic).commitNow()
        val noNet = magic.requireView().findViewById<View>(R.id.clNoNetRoot)
        waitFor { server.received("failed").isNotEmpty() }
        runLooperFor(500) // the failure has come in: the reload view shows
        assertEquals(View.VISIBLE, noNet.visibility)

        noNet.performClick()
        noNet.performClick()
        waitFor { server.received("categories").size == 2 }
        runLooperFor(500) // both answers have come in
        assertEquals(View.GONE, noNet.visibility)
        assertEquals(2, magic.requireView().findViewById<ViewPager2>(R.id.vpHome).adapter!!.itemCount)
        assertEquals(2, magic.requireView().findViewById<TabLayout>(R.id.magicTbHome).tabCount)
    }
}
