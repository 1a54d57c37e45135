package com.dalritro.pipi.wallpaper.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * J27: a custom push message, delivered by the push service's broadcast to the app's receiver, becomes the custom
 * notification (the message's text and picture); tapping it opens the launcher with the message, which routes it.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {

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

    @Test
    fun customMessageBecomesNotificationThatOpensTheLauncher() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("push/card.png", png.toByteArray())
        val app = RuntimeEnvironment.getApplication()
        val message = """{"messageId":"m1","backgroundColor":"#336699","copywritingContent":"New wallpapers today",
            "imageArrList":["${server.url("push/card.png")}"],"targetPage":2}"""

        app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.packageName)
            .addCategory(app.packageName).putExtra(JPushInterface.EXTRA_MESSAGE, message))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        while (notifications.getNotification(101) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val notification = notifications.getNotification(101)
        assertNotNull(notification)
        val card = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("New wallpapers today", card.findViewById<TextView>(R.id.copywritingContent).text.toString())
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MyLauncherActivity::class.java.name, open.component!!.className)
        // the push flag and the message travel under hidden extra keys (both empty here): the message is kept
        assertEquals(message, open.getStringExtra(""))
    }
}
