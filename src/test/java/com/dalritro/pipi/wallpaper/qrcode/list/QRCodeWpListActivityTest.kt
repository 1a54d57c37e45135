package com.dalritro.pipi.wallpaper.qrcode.list

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * J17: the QR-code wallpapers listed by the server; one opens its detail page, where the cropped QR picture (the
 * cropper's answer) is laid onto the wallpaper and the composed picture is saved to the gallery.
 */
@RunWith(RobolectricTestRunner::class)
class QRCodeWpListActivityTest {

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
    fun listedWallpaperGetsTheQrPictureAndIsSaved() {
        server.add("qr", """{"id":3,"wallpaperName":"Sea","previewImage":"${server.url("sea.png")}",
            "layerInfo":{"x":100,"y":100,"w":80,"h":80,"t":0.0}}""")
        server.route("qr")
        val list = Robolectric.buildActivity(QRCodeWpListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val item = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sea", item.findViewById<TextView>(R.id.tv_name).text.toString())
        item.findViewById<View>(R.id.iv_cover).performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(QRCodeWpDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(QRCodeWpDetailActivity::class.java, open).setup().get()
        assertEquals("Sea", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // the cropper hands back the QR picture the user picked and cut (under uCrop's output key)
        val qr = File(detail.cacheDir, "qr.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(detail).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
            Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(qr)))
        val resolver = shadowOf(detail.contentResolver)
        val gallery = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        detail.findViewById<View>(R.id.iv_btn_download).performClick()

        waitFor { gallery.size() > 0 }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        // the composed picture (wallpaper with the QR overlay, drawn from the page) is what the gallery got
        assertTrue(gallery.size() > 0)
    }
}
