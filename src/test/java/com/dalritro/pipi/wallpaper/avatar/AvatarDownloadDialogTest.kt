package com.dalritro.pipi.wallpaper.avatar

import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AvatarDownloader
import unnamed.Callback2
import unnamed.UserStatusManager

/**
 * J15: an avatar's download dialog (as the avatar list's item click shows it). A new user meets the ad gate (the
 * reward video's loading shows, nothing is downloaded); once the server's user info says VIP, the picture is
 * downloaded and handed to the gallery, where the save stops (see below).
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
        // AvatarAct itself cannot open here: its layout holds no container for the avatar fragment
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val downloader = AvatarDownloader()
        val avatar = AvatarBean().apply { id = 5; previewImage = server.url("avatars/a1.png") }
        val helper = EventHelper().apply { bean = avatar; actionType = 14 }
        AvatarDownloadDialog.show(page, avatar, helper, 0, object : Callback2<Boolean> {
            override fun call(arg: Boolean) = downloader.requestDownload(page, avatar, helper)
        })
        shadowOf(Looper.getMainLooper()).idle()
        val download = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload)!!

        download.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.findViewById<View>(R.id.tvProgress))
        assertFalse(page.cacheDir.resolve("a1.png").exists())

        server.put("user", """{"userInfo":{"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}}""").route("user")
        UserStatusManager.loadDeviceInfo()
        waitFor { UserStatusManager.hasVipTypeOne() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)) // the button takes one click in 800 ms
        download.performClick()

        val resolver = shadowOf(page.contentResolver)
        waitFor { resolver.insertStatements.isNotEmpty() }
        assertArrayEquals(picture, page.cacheDir.resolve("a1.png").readBytes())
        // the gallery row's column names are hidden strings (empty here): the media provider refuses the row,
        // so the save ends there (no success dialog)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
    }
}
