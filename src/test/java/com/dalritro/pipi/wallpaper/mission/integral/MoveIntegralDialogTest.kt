package com.dalritro.pipi.wallpaper.mission.integral

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import com.talratra.guang.pack.view.ObservableWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DialogBuilder

/**
 * The detail page's points entrance shows the points dialog; its exchange button opens the exchange web page,
 * whose JS bridge (JsBridge2, called through DSBridge) grants the free uses the page hands out.
 */
@RunWith(RobolectricTestRunner::class)
class MoveIntegralDialogTest {

    @Before
    fun app() {
        FreshInstall.reset()
    }

    @Test
    fun exchangePageGrantsTheFreeUsesItHandsOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = MoveIntegralDialog(activity)
        DialogBuilder.PopupBuilder(activity).asCustom(dialog).show()
        dialog.findViewById<View>(R.id.exchange)!!.performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val web = page.findViewById<FrameLayout>(com.prirara.mfmmbz.R.id.webViewFrameLayout).getChildAt(0)
            as ObservableWebView
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java)
            .apply { isAccessible = true }

        // the one free use a new user has is spent (as a download spends it); the count's key is a hidden string
        WallPaperModuleHelper.decrementCounter()
        assertFalse(WallPaperModuleHelper.hasRemainingFreeUse())
        call.invoke(bridge, "rewardFreeChance", """{"":2}""")
        assertTrue(WallPaperModuleHelper.hasRemainingFreeUse())
    }
}
