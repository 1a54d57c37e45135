/*
 * Serves two days of recommendations from the stub server, starts the day recommendation page as a
 * notification would, and checks its rows and the detail page that a tap opens. The "days" answer
 * is routed only when the request's last value equals HomePresenter.PAGE_SIZE. The start intent is
 * replayed into a built DayRecommendActivity. waitFor then polls until two rows are laid out, and
 * the second wallpaper of the first row is clicked. The intent that click starts is read back from
 * the application.
 */
package com.dalritro.pipi.wallpaper.recommend.day

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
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
 * The day recommendations, opened from their notification: the days come from the server, today first
 * in its own row; a wallpaper of a day opens the detail page with that day's wallpapers.
 */
@RunWith(RobolectricTestRunner::class)
class DayRecommendActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh server with
     * no routes left over.
     */
    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun daysFromTheServerTodayFirstAndAWallpaperOpensItsDetail() {
        // The first entry, with wallpapers 1 and 2, is expected in the first row; the second entry
        // also carries a yyyyStr that the first lacks.
        server.put("days", """{"list":[
            {"ddStr":"15","mmStr":"12","tagDes":"Snow","wallpaperList":[{"id":1},{"id":2}]},
            {"ddStr":"14","mmStr":"12","yyyyStr":"2026","tagDes":"Sea","wallpaperList":[{"id":3}]}]}""")
            .route("days") { it.value() == "${HomePresenter.PAGE_SIZE}" } // keys are hidden: the last value, the page size

        // A plain activity stands in as the launching context; start only records the intent, and
        // nextStartedActivity hands it to the page built next.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DayRecommendActivity.start(from, isFromNotify = true)
        val activity = Robolectric.buildActivity(DayRecommendActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val days = activity.findViewById<RecyclerView>(R.id.timeRecyclerView)
        // Both counts are checked because the adapter can hold items before RecyclerView has laid
        // them out, and getChildAt would return null until then.
        waitFor { (days.adapter?.itemCount ?: 0) >= 2 && days.childCount >= 2 }
        // The first row uses tvDesCur and later rows use tvDes, so each row is read through its
        // own view id.
        assertEquals("Snow", days.getChildAt(0).findViewById<TextView>(R.id.tvDesCur).text.toString())
        assertEquals("Sea", days.getChildAt(1).findViewById<TextView>(R.id.tvDes).text.toString())

        val today = days.getChildAt(0).findViewById<RecyclerView>(R.id.recommended_detailed_list)
        // Child 1 is wallpaper 2, so the detail page is expected at position 1 of the list [1, 2].
        today.getChildAt(1).performClick()
        // The detail page is started from the application context, not from the day page, so it is
        // read from the application's shadow.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component?.className)
        val params = detail.getSerializableExtra(DetailActivity.EXTRA_PARAMS) as DetailParams
        assertEquals(listOf(1, 2), params.list.map { it.id })
        assertEquals(1, params.position)
        // A plain Activity built from the detail intent lets EventInfoProvider read the page tag
        // without running DetailActivity itself.
        val opened = Robolectric.buildActivity(android.app.Activity::class.java, detail).create().get()
        assertEquals(PageTag.DAY_RECOMMEND, EventInfoProvider.getEventInfo(opened))
    }
}
