/*
 * Robolectric tests for making a wallpaper, all run against a StubServer that the ServerHost rule
 * serves. One test drives the selector and builds the picture page from the intent it started. The
 * other tests call WallpaperUploader directly with a MakeView that records its callbacks.
 * awaitAnswers pumps the main looper until the expected callbacks arrive, and each test then
 * checks the recorded answers together with the requests the server received.
 */
package com.dalritro.pipi.wallpaper.make

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ActivityLauncher2
import unnamed.AppPrefs
import unnamed.MakeView
import unnamed.WallpaperUploader

/**
 * A picture picked for the selector's picture row opens its make page with the picture; the picked media
 * goes up by PUT to the presigned URL, then the wallpaper is registered with the backend; a refused registration
 * counts against the user's upload limit and later submits fail at once.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperUploadTest {

    private val server = StubServer()
    /**
     * Records each MakeView callback in order. Every access goes through synchronized(answers), so
     * awaitAnswers sees callbacks made on any thread.
     */
    private val answers = mutableListOf<String>()
    private val view = object : MakeView {
        override fun onLoadComplete() { synchronized(answers) { answers += "complete" } }
        override fun onUploadFailed() { synchronized(answers) { answers += "failed" } }
    }

    /**
     * The rule wraps the same StubServer these tests route and inspect.
     */
    @get:Rule
    val host = ServerHost(server)

    private fun picked(): MakeWallpaperParameters {
        // These three bytes are what mediaIsPutThenRegistered expects the server to hold at
        // oss/pick.jpg, and size = 3 matches their count.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        return MakeWallpaperParameters().apply { path = file.path; name = "pick.jpg"; size = 3; mimeType = "image/jpeg" }
    }

    /**
     * Idles the main looper every 10 ms until at least n answers have arrived or 10 seconds pass.
     * On timeout it returns silently, so the assertion that follows is what reports the missing
     * answer.
     */
    private fun awaitAnswers(n: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(answers) { answers.size } < n && System.currentTimeMillis() < end) {
            // Work posted to the paused Robolectric main looper only runs when it is idled.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The gallery answers the selector's picture row; the picture page opens with the picked picture. */
    @Test
    fun pickedPictureOpensThePicturePage() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "pick.png")
        // A real 4x3 PNG is written so that ivDetail can get a decoded bitmap, which the last
        // assertion requires to be non-null.
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file)
        val selector = Robolectric.buildActivity(MakeSelectorActivity::class.java).setup().get()
        val media = LocalMedia().apply { id = 5; path = file.path; mimeType = "image/png"; size = file.length() }
        // Calls the selector's callback directly with one image item aimed at MakePictureActivity,
        // as the gallery's result would.
        selector.SelectionCallback().call(ActivityLauncher2.SelectionEvent(SelectMimeType.ofImage(), MakePictureActivity::class.java, arrayListOf(media)))
        val intent = shadowOf(selector).nextStartedActivity
        val page = Robolectric.buildActivity(MakePictureActivity::class.java, intent).setup().get()
        assertEquals(file.path, page.parameters!!.path)
        assertNotNull((page.findViewById<ImageView>(R.id.ivDetail).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun mediaIsPutThenRegistered() {
        // Only a POST is answered on the register route. The PUT is checked afterwards through
        // server.file.
        server.route("register") { it.method == "POST" }
        WallpaperUploader(1, "image/jpeg", view).upload(server.url("oss/pick.jpg"), picked())
        awaitAnswers(1)
        assertEquals(listOf("complete"), answers)
        assertArrayEquals(byteArrayOf(1, 2, 3), server.file("oss/pick.jpg"))
        assertEquals(1, server.received("register").size)
    }

    @Test
    fun refusedRegistrationCountsAgainstTheLimit() {
        // Every POST gets a 500, so the registration is refused.
        server.route("down", { it.method == "POST" }, 500)
        val uploader = WallpaperUploader(1, "image/jpeg", view)
        uploader.upload(server.url("oss/pick.jpg"), picked())
        awaitAnswers(1)
        assertEquals(listOf("failed"), answers)
        // the counter's key is a hidden string (empty here), the one MakeBaseActivity reads as picture_count
        assertEquals(1, AppPrefs.prefs().getInt("", 0))

        // Counts the requests sent so far, because the second submit must add none. Its "failed"
        // answer has to arrive synchronously, since no awaitAnswers call comes before the
        // assertion.
        val sent = server.requests().size
        uploader.submitParameters(picked())
        assertEquals(listOf("failed", "failed"), answers)
        assertEquals(sent, server.requests().size)
    }
}
