package com.dalritro.pipi.wallpaper.qrcode.list

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The QR-code wallpaper list, opened as the program opens it. Its view binding is made by a method looked up
 * by a hidden name (empty here), so the page stops while it is created, before it asks the server for the list.
 */
@RunWith(RobolectricTestRunner::class)
class QRCodeWpListActivityTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun listPageStopsAtItsBindingBeforeAskingTheServer() {
        server.add("qr", """{"id":3,"wallpaperName":"Sea"}""")
        server.route("qr")
        var open: Intent? = null
        QRCodeWpListActivity.start(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(intent: Intent) { open = intent }
        })

        val failure = runCatching { Robolectric.buildActivity(QRCodeWpListActivity::class.java, open).setup() }.exceptionOrNull()
        var cause = failure
        while (cause != null && cause !is NoSuchMethodException) cause = cause.cause
        assertTrue("$failure", cause is NoSuchMethodException)
        assertEquals(0, server.requests().size)
    }
}
