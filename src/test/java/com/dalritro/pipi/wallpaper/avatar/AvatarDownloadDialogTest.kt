package com.dalritro.pipi.wallpaper.avatar

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import unnamed.AvatarDownloader
import unnamed.Callback2

/**
 * J15: an avatar's download dialog (as the avatar list's item click shows it) downloads the picture
 * and saves it to the gallery, then shows the success dialog. A new user who sees no ads is not gated.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarDownloadDialogTest {

    private val server = StubServer()

    @Before
    fun start() {
        FreshInstall.reset()
        System.setProperty("wallpaper.api.base", server.start())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("wallpaper.api.base")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun downloadedAvatarIsSavedToTheGallery() {
        val picture = byteArrayOf(7, 8, 9)
        server.file("avatars/a1.png", picture)
        // AvatarAct itself cannot open here: its layout holds no container for the avatar fragment
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the gallery (the media provider) takes the picture's bytes for the row it makes
        val gallery = ByteArrayOutputStream()
        shadowOf(page.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        val downloader = AvatarDownloader()
        val avatar = AvatarBean().apply { id = 5; previewImage = server.url("avatars/a1.png") }
        val helper = EventHelper().apply { bean = avatar; actionType = 14 }
        AvatarDownloadDialog.show(page, avatar, helper, 0, object : Callback2<Boolean> {
            override fun call(arg: Boolean) = downloader.requestDownload(page, avatar, helper)
        })
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload)!!.performClick()

        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm) != null }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        assertEquals(1, server.requests().count { it.path == "avatars/a1.png" })
        val saved = shadowOf(page.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertArrayEquals(picture, gallery.toByteArray())
    }
}
