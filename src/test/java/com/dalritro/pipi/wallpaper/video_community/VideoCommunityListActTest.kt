package com.dalritro.pipi.wallpaper.video_community

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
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

/**
 * The video community lists its videos from the server; a video opens full screen, and the feature card
 * under it fetches what it links to and opens that feature's page (a wallpaper's detail page here: every
 * source type is a hidden string, so each card takes the first, wallpaper, branch).
 */
@RunWith(RobolectricTestRunner::class)
class VideoCommunityListActTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun videosListedAndAFeatureCardOpensItsPage() {
        // the list request carries the page size (10) under the hidden key, the card's request its source type ("")
        server.put("videos", """[{"videoId":"v1","sourceVideoConfigList":[{"id":"s1","configId":"c1","title":"Rain"}]},
            {"videoId":"v2","sourceVideoConfigList":[]}]""").route("videos") { it.value() == "10" }
        server.put("feature", """[{"id":5,"wallpaperName":"Rain"}]""").route("feature") { it.value() == "" }

        // opened from a page of the program (an activity)
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        VideoCommunityListAct.start(from)
        val list = Robolectric.buildActivity(VideoCommunityListAct::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        waitFor { list.adapter.data.size == 2 }
        assertEquals(listOf("v1", "v2"), list.adapter.data.map { it.videoId })
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<RecyclerView>(R.id.rcvList).getChildAt(0).performClick()

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(VideoCommunityDetailAct::class.java.name, opened.component?.className)
        val video = Robolectric.buildActivity(VideoCommunityDetailAct::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        video.findViewById<RecyclerView>(R.id.rcvList).getChildAt(0).findViewById<View>(R.id.includeStyle1).performClick()

        var feature: android.content.Intent? = null
        waitFor { shadowOf(video).nextStartedActivity?.also { feature = it } != null }
        assertEquals(DetailActivity::class.java.name, feature!!.component?.className)
        val params = feature!!.getSerializableExtra(DetailActivity.EXTRA_PARAMS) as DetailParams
        assertEquals(listOf(5), params.list.map { it.id })
        assertEquals(1, server.received("feature").size)
    }
}
