package com.dalritro.pipi.wallpaper.avatar

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.UserStatusManager

/**
 * The avatar page lists the server's avatars of a category; an avatar's click shows its download dialog. A new
 * user meets the ad gate (the reward video's loading shows and goes when the ad fails, nothing is downloaded);
 * once the server's user info says VIP, the picture is downloaded and handed to the gallery, where the save stops
 * (see below).
 */
@RunWith(RobolectricTestRunner::class)
class AvatarDownloadDialogTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun newUserMeetsTheAdGateVipDownloadIsHandedToTheGallery() {
        val picture = byteArrayOf(7, 8, 9)
        server.file("avatars/a1.png", picture)
        // keys are hidden: a request is known by its last value (the avatar mode 7; the category's code)
        server.put("categories", """[{"name":"Cute","code":"c1"}]""").route("categories") { it.value() == "7" }
        server.put("avatars", """[{"wallpaperType":7,"id":5,"previewImage":"${server.url("avatars/a1.png")}"}]""")
            .route("avatars") { it.value() == "c1" }
        val page = Robolectric.buildActivity(AvatarAct::class.java).setup().get()
        var list: RecyclerView? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // lets the pager lay out its pages
            list = page.findViewById(R.id.rvAvatar)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        list!!.measure(0, 0); list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload)!!

        val shown = mutableListOf<View>()
        (page.window.decorView as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        download.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the reward video's loading shows, and goes when the ad fails
        assertTrue(shown.any { it.findViewById<View>(R.id.tvProgress) != null })
        waitFor { page.findViewById<View>(R.id.tvProgress) == null }
        assertNull(page.findViewById<View>(R.id.tvProgress))
        assertFalse(page.cacheDir.resolve("a1.png").exists())

        server.put("user", """{"userInfo":{"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}}""").route("user")
        UserStatusManager.loadDeviceInfo()
        waitFor { UserStatusManager.hasVipTypeOne() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)) // the button takes one click in 800 ms
        download.performClick()

        val resolver = shadowOf(page.contentResolver)
        waitFor { resolver.insertStatements.isNotEmpty() }
        assertArrayEquals(picture, page.cacheDir.resolve("a1.png").readBytes())
        // the gallery row's column names are hidden strings (empty here): its values meet under the one empty key,
        // which the media provider refuses (an SQL syntax error), so the save stops there
        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals(setOf(""), row.contentValues.keySet())
    }
}
