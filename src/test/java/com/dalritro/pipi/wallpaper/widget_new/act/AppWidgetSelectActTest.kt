/*
 * Builds the picker activity from the intent that AppWidget22Provider puts in its click
 * PendingIntent for widget 7, so the activity gets the extras a home-screen tap would deliver. The
 * "widgets" kind answers as the StubServer's fallback. The first test waits for the adapter to
 * fill, lays the list out so view holders exist, and clicks the second row. The second test
 * recreates the activity and counts the fragments in its container.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetCategoryListAdapter
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Tapping a placed (still empty) 2x2 widget opens the widget picker with the intent its provider built; the
 * picker lists the server's widgets of the category, and picking one opens that widget's detail page to bind it.
 */
@RunWith(RobolectricTestRunner::class)
class AppWidgetSelectActTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun placedWidgetOpensServerListAndPickedWidgetOpensItsDetail() {
        // the category code the picker asks for is a hidden string (empty here)
        server.put("widgets", """{"widgetInfoList":[{"categoryCode":"","widgetList":[
            {"widgetCode":"super_a","widgetName":"Clock","isSuperWidget":true},
            {"widgetCode":"super_b","widgetName":"Weather","isSuperWidget":true}]}]}""")
        server.route("widgets")
        val app = RuntimeEnvironment.getApplication()
        // savedIntent is the intent the shadow PendingIntent was created with, so no real send is
        // needed.
        val tap = shadowOf(AppWidget22Provider().getClickPendingIntent(app, 7)).savedIntent

        val picker = Robolectric.buildActivity(AppWidgetSelectAct::class.java, tap).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvWidget)
        val adapter = list.adapter as WidgetCategoryListAdapter
        // The list is filled off the main thread; waitFor polls until the adapter has data.
        waitFor { adapter.data.isNotEmpty() }
        assertEquals(listOf("super_a", "super_b"), adapter.data.map(WidgetInfoBean::widgetCode))

        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition(1) would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(picker).nextStartedActivity
        assertEquals(SuperWidgetDetailAct::class.java.name, detail.component!!.className)
        // Position 1 holds "super_b", so the detail intent must carry that code under
        // "widgetCode".
        assertEquals("super_b", detail.getStringExtra("widgetCode"))
    }

    @Test
    fun pickerRecreatedOnRotationShowsOneList() {
        server.put("widgets", """{"widgetInfoList":[]}""").route("widgets")
        val app = RuntimeEnvironment.getApplication()
        val tap = shadowOf(AppWidget22Provider().getClickPendingIntent(app, 7)).savedIntent

        // recreate() rebuilds the activity from saved state as a rotation does; a restored
        // fragment plus a newly added one would make the count 2.
        val picker = Robolectric.buildActivity(AppWidgetSelectAct::class.java, tap).setup().recreate().get()
        // Runs queued fragment transactions so the count sees their result.
        picker.supportFragmentManager.executePendingTransactions()
        assertEquals(1, picker.supportFragmentManager.fragments.count { it.id == R.id.flContainer })
    }
}
