package com.dalritro.pipi.wallpaper.home.act

import android.os.Looper
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The hot subjects list of a user without VIP: an ad slot (item type 1) goes third among the subjects of
 * the first page, or last when the page has fewer than three.
 */
@RunWith(RobolectricTestRunner::class)
class HotSubjectWallpaperListActTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    /** The item types of the list the page shows when the server has subjects with these ids. */
    private fun shownTypes(vararg ids: Int): List<Int> {
        server.put("subjects", ids.joinToString(",", "[", "]") { """{"id":$it,"name":"s$it","list":[]}""" })
        val activity = Robolectric.buildActivity(HotSubjectWallpaperListAct::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.subjectAdapter.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity.subjectAdapter.data.map { if (it.itemType == 1) -1 else it.id }
    }

    @Test
    fun adSlotThirdOrLast() {
        server.route("subjects") { it.value() == "4" } // keys are hidden: the last value, the page size
        assertEquals(listOf(1, 2, -1, 3, 4), shownTypes(1, 2, 3, 4))
        assertEquals(listOf(1, 2, -1), shownTypes(1, 2))
    }
}
