/*
 * Drives the quick-entry widget provider under Robolectric against a StubServer, checking two
 * things: one update broadcast leads to one server request, a count text and two bitmaps, and a
 * click on one of two widgets' history rows broadcasts the recording event. Each test first binds
 * widget ids on the shadow AppWidgetManager, with an AppWidgetProviderInfo naming
 * AppQuickEntryWidget. It then hands ACTION_APPWIDGET_UPDATE with those ids straight to onReceive.
 * Finally it polls with waitFor, because the fetch and the image loads finish off the test thread.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A quick-entry widget placed on the home screen is updated as Android asks (APPWIDGET_UPDATE to its
 * provider): it asks the server for the new wallpapers and shows how many there are and the first two pictures.
 */
@RunWith(RobolectricTestRunner::class)
class AppQuickEntryWidgetTest {

    /**
     * One StubServer per test instance, shared by the ServerHost rule and the test body; each test
     * puts its data and route before any widget update.
     */
    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun placedWidgetShowsTheServersNewWallpapers() {
        // A 30x20 RGB image encoded as PNG in memory; a loaded bitmap of width 30 tells it apart
        // from no picture.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("new/1.png", png.toByteArray()).file("new/2.png", png.toByteArray())
        // Three items make the count text "3", though only the first two image paths hold files.
        // route("new") makes this kind the fallback, so a request no other route takes is answered
        // from it and logged under "new".
        server.put("new", """{"wps":[{"imgUrl":"${server.url("new/1.png")}"},{"imgUrl":"${server.url("new/2.png")}"},
            {"imgUrl":"${server.url("new/3.png")}"}]}""").route("new")
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, AppQuickEntryWidget::class.java)
        // The info's provider names AppQuickEntryWidget, so widget 7 counts as placed for this
        // provider.
        widgets.addBoundWidget(7, AppWidgetProviderInfo().apply { this.provider = provider })

        // the system's update reaches the provider of the placed widget
        AppQuickEntryWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Null when widget 7 has no view yet, lacks that image id, or shows no BitmapDrawable, so
        // waitFor keeps polling until both pictures have loaded.
        fun picture(id: Int) = (widgets.getViewFor(7)?.findViewById<ImageView>(id)?.drawable as? BitmapDrawable)?.bitmap
        waitFor { picture(R.id.imgWallpaper1)?.width == 30 && picture(R.id.imgWallpaper2)?.width == 30 }

        // One update for one widget must fetch the list exactly once.
        assertEquals(1, server.received("new").size)
        assertEquals("3", widgets.getViewFor(7).findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(30, picture(R.id.imgWallpaper1)?.width)
        assertEquals(30, picture(R.id.imgWallpaper2)?.width)
    }

    @Test
    fun buttonOfOneOfTwoPlacedWidgetsSendsItsOwnEvent() {
        server.put("new", """{"wps":[]}""").route("new")
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, AppQuickEntryWidget::class.java)
        widgets.addBoundWidget(7, AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.addBoundWidget(8, AppWidgetProviderInfo().apply { this.provider = provider })
        AppQuickEntryWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7, 8)))
        // The first logged request shows the update reached the fetch before the widget's row is
        // clicked.
        waitFor { server.received("new").isNotEmpty() }

        // the history button of widget 7; the extra's key is a hidden string (empty here)
        widgets.getViewFor(7).findViewById<View>(R.id.llHistory).performClick()
        // broadcastIntents keeps the application's broadcasts in order; last() is the one the
        // click just sent.
        val sent = shadowOf(app).broadcastIntents.last()
        // getIntExtra falls back to 0 when the extra is missing, so a missing extra passes only if
        // CLICK_RECORDING's code is 0.
        assertEquals(AppQuickEntryWidget.EventType.CLICK_RECORDING.code, sent.getIntExtra("", 0))
    }
}
