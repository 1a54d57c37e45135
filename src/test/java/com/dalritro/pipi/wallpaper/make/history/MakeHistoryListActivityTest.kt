package com.dalritro.pipi.wallpaper.make.history

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The user's made wallpapers: the page itself stops while it builds its tabs (their colours are hidden strings,
 * Color.parseColor("") throws), so its pictures tab is hosted as the page creates it. It lists pages of twenty.
 * Its rows colour themselves with hidden colours too, so the list is kept from laying them out and the next page
 * is asked for as the list does when its end comes into view.
 */
@RunWith(RobolectricTestRunner::class)
class MakeHistoryListActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun aFailedNextPageOfPicturesShowsAsFailed() {
        // keys are hidden: the last value is the page size 20; the first page comes, the next one fails
        server.put("page1", (1..3).joinToString(",", "[", "]") { """{"id":$it}""" })
            .route("page1") { it.value() == "20" && server.received("page1").isEmpty() }
            .route("failed", { it.value() == "20" }, 500)
        val tab = MakeHistoryPictureFragment()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).apply { visibility = View.GONE }
        val adapter = list.adapter as MakeHistoryAdapter
        waitFor { adapter.data.size == 3 }
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(LoadMoreStatus.Fail, adapter.loadMoreModule.loadMoreStatus)
    }
}
