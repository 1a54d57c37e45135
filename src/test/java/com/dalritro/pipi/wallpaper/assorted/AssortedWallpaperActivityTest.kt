package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * J30: the assorted bundle page opens on its theme part; for a user without VIP, applying it needs a reward
 * video, and with no ad to fill the theme is not fetched nor applied (the user is told no ad is available).
 */
@RunWith(RobolectricTestRunner::class)
class AssortedWallpaperActivityTest {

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
    fun withoutVipTheRewardGateHoldsWhenNoAdFills() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssortedWallpaperActivity.launch(from, WallPaperBean())
        val open = shadowOf(from).nextStartedActivity
        assertEquals(AssortedWallpaperActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(AssortedWallpaperActivity::class.java, open).setup().get()
        ShadowLooper.idleMainLooper()
        val setup = page.findViewById<TextView>(R.id.setup)
        // the theme part's button label (a hidden string, handed back as written)
        assertEquals("k+8fKeaIs9v51gCfE5c=", setup.text.toString())
        val before = server.requests().size

        setup.performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // the "no ad" message (a hidden string, handed back as written) in the toast's text view
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("2M5taihFPuX31eoPCYy9lNo=", toast.text.toString())
        assertEquals(before, server.requests().size)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
