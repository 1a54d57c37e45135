package com.dalritro.pipi.wallpaper.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A custom push message, delivered by the push service's broadcast to the app's receiver, is read and its card
 * picture fetched for the custom notification. The notification service is looked up by a hidden name (empty
 * here), so posting the notification stops there: no notification shows.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun customMessageIsReadAndItsPictureFetchedForTheNotification() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("push/card.png", png.toByteArray())
        val app = RuntimeEnvironment.getApplication()
        val message = """{"messageId":"m1","backgroundColor":"#336699","copywritingContent":"New wallpapers today",
            "imageArrList":["${server.url("push/card.png")}"],"targetPage":2}"""

        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
            .addCategory(app.packageName).putExtra(JPushInterface.EXTRA_MESSAGE, message))
        var failure: Throwable? = null
        val end = System.currentTimeMillis() + 10_000
        while (failure == null && System.currentTimeMillis() < end) {
            failure = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
            Thread.sleep(10)
        }

        assertEquals(1, server.requests().count { it.path == "push/card.png" })
        // the picture is ready; the notification manager, asked for by a hidden name, is not found
        // (Glide hands the exception of its target's callback on, wrapped)
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is NullPointerException })
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101))
    }
}
