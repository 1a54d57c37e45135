package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The 4K wallpapers: pages of ten from the server, more as the list is scrolled, until a short page. */
@RunWith(RobolectricTestRunner::class)
class WallPaperList44KActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    private fun page(ids: IntRange) = ids.joinToString(",", "[", "]") { """{"id":$it,"wallpaperName":"w$it"}""" }

    /** The page as a source opens it: the source extra's key is hidden (empty); any source but the hidden one loads more. */
    private fun open(): WallPaperList44KActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WallPaperList44KActivity::class.java).putExtra("", "home")
        return Robolectric.buildActivity(WallPaperList44KActivity::class.java, intent).setup().get()
    }

    @Test
    fun pagesLoadUntilAShortPage() {
        server.put("page1", page(1..10)).put("page2", page(11..20)).put("page3", page(21..23))
            // paths and keys are hidden: the list's requests end with its type 0, and come in page order
            .route("page1") { it.value() == "0" && server.received("page1").isEmpty() }
            .route("page2") { it.value() == "0" && server.received("page2").isEmpty() }
            .route("page3") { it.value() == "0" }
        val activity = open()
        waitFor { activity.adapter.data.size >= 20 }
        activity.findViewById<RecyclerView>(R.id.listWallPaperListAct).scrollToPosition(activity.adapter.itemCount - 1)
        waitFor { activity.adapter.data.size >= 23 }
        assertEquals((1..23).toList(), activity.adapter.data.map { it.id })
        assertEquals(LoadMoreStatus.End, activity.adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun aFailedPageShowsAsFailed() {
        server.put("page1", page(1..10))
            .route("page1") { it.value() == "0" && server.received("page1").isEmpty() }
            .route("failed", { it.value() == "0" }, 500)
        val activity = open()
        waitFor { activity.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(LoadMoreStatus.Fail, activity.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(1, server.received("failed").size)
    }
}
