package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * A subject's wallpaper list (opened from the hot subjects): the first page comes from the server with the
 * subject's name; scrolling to its end loads the next page, and a short page ends the list.
 */
@RunWith(RobolectricTestRunner::class)
class WallPaperListByTagActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    private fun subject(name: String, ids: IntRange) =
        """{"tagName":"$name","tagDes":"d","concernCount":"5","wallpaperList":[""" +
            ids.joinToString(",") { """{"id":$it,"wallpaperName":"w$it"}""" } + "]}"

    @Test
    fun firstPageThenMoreUntilAShortPage() {
        server.put("page1", subject("Cats", 1..26)).put("page2", subject("Cats", 27..29))
            // paths and keys are hidden: the subject's requests end with the list type 0, and come in page order
            .route("page1") { it.value() == "0" && server.received("page1").isEmpty() }
            .route("page2") { it.value() == "0" }
        // as the hot subjects page builds it: the subject's id, then its name, under the page's extra keys
        val intent = Intent(RuntimeEnvironment.getApplication(), WallPaperListByTagActivity::class.java)
            .putExtra(WallPaperListByTagActivity.EXTRA_TYPE, 7)
            .putExtra(WallPaperListByTagActivity.EXTRA_TOPIC_ID, "Cats")
        val activity = Robolectric.buildActivity(WallPaperListByTagActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.data.size >= 26 }
        assertEquals("Cats", activity.findViewById<TextView>(R.id.tvTitleName).text.toString())
        // the first page, in its order (the list may already have asked for more on its own)
        assertEquals((1..26).toList(), activity.adapter.data.take(26).map { it.id })

        val list = activity.findViewById<RecyclerView>(R.id.listWallPaperListAct)
        list.scrollToPosition(activity.adapter.itemCount - 1)
        waitFor { activity.adapter.data.size > 26 }
        assertEquals((1..29).toList(), activity.adapter.data.map { it.id })
        assertEquals(LoadMoreStatus.End, activity.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(1, server.received("page1").size)
        assertEquals(1, server.received("page2").size)
    }

    @Test
    fun theFollowButtonAsksTheServer() {
        server.put("page1", subject("Cats", 1..3)).route("page1") { it.value() == "0" }.route("follow")
        val intent = Intent(RuntimeEnvironment.getApplication(), WallPaperListByTagActivity::class.java)
            .putExtra(WallPaperListByTagActivity.EXTRA_TYPE, 7)
            .putExtra(WallPaperListByTagActivity.EXTRA_TOPIC_ID, "Cats")
        val activity = Robolectric.buildActivity(WallPaperListByTagActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.data.size >= 3 }
        activity.findViewById<View>(R.id.detailed_follow_state).performClick()
        waitFor { server.received("follow").isNotEmpty() }
        // the follow state's words are hidden strings (""), so the page takes every state for "followed" and
        // asks to stop following: the request's last value, its status, is 2
        assertEquals("2", server.received("follow").single().value())
    }

    @Test
    fun theFailedFirstPagesHintGoesWhenARefreshBringsThePage() {
        server.put("page1", subject("Cats", 1..3))
            .route("failed", { it.value() == "0" && server.received("failed").isEmpty() }, 500)
            .route("page1") { it.value() == "0" }
        val activity = open()
        waitFor { activity.adapter.headerLayoutCount == 1 }

        // pull to refresh, as a user can once the subject's header has been pushed up
        activity.findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).apply { setEnableRefresh(true) }.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { activity.adapter.data.size >= 3 }
        assertEquals((1..3).toList(), activity.adapter.data.map { it.id })
        assertEquals(0, activity.adapter.headerLayoutCount)
    }

    @Test
    fun aFailedNextPageShowsAsFailedAndIsNotAskedForAgainOnItsOwn() {
        server.put("page1", subject("Cats", 1..26))
            .route("page1") { it.value() == "0" && server.received("page1").isEmpty() }
            .route("failed", { it.value() == "0" }, 500)
        val activity = open()
        waitFor { activity.adapter.data.size >= 26 }
        activity.findViewById<RecyclerView>(R.id.listWallPaperListAct).scrollToPosition(activity.adapter.itemCount - 1)
        waitFor { activity.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        runLooperFor(500)
        assertEquals(LoadMoreStatus.Fail, activity.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(1, server.received("failed").size)
    }

    /** The subject's page as the hot subjects page opens it: the subject's id, then its name. */
    private fun open(): WallPaperListByTagActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WallPaperListByTagActivity::class.java)
            .putExtra(WallPaperListByTagActivity.EXTRA_TYPE, 7)
            .putExtra(WallPaperListByTagActivity.EXTRA_TOPIC_ID, "Cats")
        return Robolectric.buildActivity(WallPaperListByTagActivity::class.java, intent).setup().get()
    }
}
