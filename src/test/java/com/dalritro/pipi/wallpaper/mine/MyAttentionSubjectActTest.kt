package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.adapter.HotItemListAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.launcher.ServerHost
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
import unnamed.DetailParams
import unnamed.EventInfoProvider

/**
 * The followed subjects (opened from the mine page): each subject from the server shows its name and its
 * wallpapers with a "more" item after them; a wallpaper opens the detail page with that subject's wallpapers.
 */
@RunWith(RobolectricTestRunner::class)
class MyAttentionSubjectActTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun followedSubjectsWithTheirWallpapersAndOneOpensItsDetail() {
        server.put("followed", """[{"id":3,"name":"Cats","list":[{"id":31},{"id":32}]},{"id":4,"name":"Sea","list":[]}]""")
            .route("followed") { it.path == "" && it.value() == "0" }
        val activity = Robolectric.buildActivity(MyAttentionSubjectAct::class.java, Intent(app, MyAttentionSubjectAct::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvList)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 && list.childCount >= 2 }
        assertEquals("Cats", list.getChildAt(0).findViewById<TextView>(R.id.tvTagTitle).text.toString())
        assertEquals("Sea", list.getChildAt(1).findViewById<TextView>(R.id.tvTagTitle).text.toString())

        val cats = list.getChildAt(0).findViewById<RecyclerView>(R.id.rcvTagList)
        assertEquals(listOf(0, 0, 4), (0 until cats.adapter!!.itemCount).map { cats.adapter!!.getItemViewType(it) })
        // the nested wallpaper row is not laid out under Robolectric here, so its item click is the adapter's own
        val row = cats.adapter as HotItemListAdapter
        row.getOnItemClickListener()!!.onItemClick(row, cats, 1)
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        val params = detail.getSerializableExtra(DetailActivity.EXTRA_PARAMS) as DetailParams
        assertEquals(listOf(31, 32), params.list.map { it.id })
        assertEquals(1, params.position)
        // the page tag goes under the program's own extra, as a page opened with this intent reads it
        val opened = Robolectric.buildActivity(android.app.Activity::class.java, detail).create().get()
        assertEquals(PageTag.SUBJECT, EventInfoProvider.getEventInfo(opened))
    }

    @Test
    fun aFailedNextPageKeepsTheSubjectsAndShowsAsFailed() {
        // a full first page (four subjects), then the next page fails
        server.put("page1", (1..4).joinToString(",", "[", "]") { """{"id":$it,"name":"s$it","list":[]}""" })
            .route("page1") { it.value() == "0" && server.received("page1").isEmpty() }
            .route("failed", { it.value() == "0" }, 500)
        val activity = Robolectric.buildActivity(MyAttentionSubjectAct::class.java, Intent(app, MyAttentionSubjectAct::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvList)
        val adapter = list.adapter as HotSubjectAdapter
        waitFor { adapter.data.size == 4 }
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { server.received("failed").isNotEmpty() && adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading }
        assertEquals(4, adapter.data.size)
        assertEquals(LoadMoreStatus.Fail, adapter.loadMoreModule.loadMoreStatus)
    }
}
