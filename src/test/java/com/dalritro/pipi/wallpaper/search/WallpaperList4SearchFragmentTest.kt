package com.dalritro.pipi.wallpaper.search

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.DetailParams
import unnamed.EventInfoProvider

/**
 * The search results: the search page itself stops while it builds its tabs (their colours are hidden
 * strings, Color.parseColor("") throws), so its first results tab is hosted as the page creates it and given
 * the keyword as the page's search does. The results come from the server; one opens the detail page.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperList4SearchFragmentTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun resultsOfAKeywordAndOneOpensItsDetail() {
        server.put("results", """[{"id":11,"wallpaperName":"cat 1"},{"id":12,"wallpaperName":"cat 2"}]""")
            .route("results") { it.value() == "0" } // keys are hidden: the last value, the tab's channel id
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = WallpaperList4SearchFragment().withChannelId(0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.searchKeyword("cat")
        waitFor { tab.adapter!!.data.size == 2 }
        assertEquals(listOf(11, 12), tab.adapter!!.data.map { it.id })
        assertEquals(1, server.received("results").size)

        shadowOf(Looper.getMainLooper()).idle()
        tab.requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).getChildAt(1).performClick()
        val detail = shadowOf(host).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        assertEquals(12, (detail.getSerializableExtra(DetailActivity.EXTRA_PARAMS) as DetailParams).let { it.list[it.position].id })
        val opened = Robolectric.buildActivity(android.app.Activity::class.java, detail).create().get()
        assertEquals(PageTag.SEARCH, EventInfoProvider.getEventInfo(opened))
    }
}
