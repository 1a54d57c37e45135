/*
 * Serves two recommended wallpapers and a three-byte image, opens the popular page, and checks
 * that the adapter keeps only the first wallpaper, with its like count. Clicking the set button
 * should write that image to the path WallPaperModuleHelper gives for the shown bean; the test
 * polls that file until its bytes match.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The popular recommendation: of the wallpapers the server recommends, the page shows the first, with its
 * like count; its set button downloads that wallpaper's file.
 */
@RunWith(RobolectricTestRunner::class)
class PopularRecommendActivityTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun showsTheFirstRecommendedWallpaperAndItsSetButtonDownloadsIt() {
        // The image is three bytes, so a file length of 3 later means the whole download has been
        // written.
        val image = byteArrayOf(1, 2, 3)
        server.file("img/7.jpg", image)
        // Wallpaper 8 has no image, and the test expects it to be left out of the list.
        server.put("popular", """{"wallpaperList":[{"id":7,"likeNumStr":"12","wallpaperImg":"${server.url("img/7.jpg")}"},
            {"id":8,"likeNumStr":"3"}]}""").route("popular")
        val intent = Intent(app, PopularRecommendActivity::class.java)
        val activity = Robolectric.buildActivity(PopularRecommendActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.popularRecyclerView)
        waitFor { list.childCount >= 1 }
        val shown = (list.adapter as PopularRecommendAdapter).data.map { it as WallPaperBean }
        // Only id 7 is expected, even though the server sent two entries.
        assertEquals(listOf(7), shown.map { it.id })
        assertEquals("12", list.getChildAt(0).findViewById<TextView>(R.id.setUpSum).text.toString())

        activity.findViewById<TextView>(R.id.setWallpaperButton).performClick()
        // The expected path comes from WallPaperModuleHelper for the first bean shown, id 7.
        val file = File(WallPaperModuleHelper.getWallpaperFilePath(app, shown[0]))
        // The test waits for both existence and full length, since the file may be seen while it
        // is still being written.
        waitFor { file.isFile && file.length() == 3L }
        assertArrayEquals(image, file.readBytes())
    }
}
