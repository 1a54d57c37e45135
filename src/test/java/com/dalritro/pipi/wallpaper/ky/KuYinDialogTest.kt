package com.dalritro.pipi.wallpaper.ky

import android.app.Activity
import android.view.KeyEvent
import android.webkit.WebView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.ky.dialog.KuYinDialog
import com.dalritro.pipi.wallpaper.launcher.FreshInstall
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowViewRootImpl
import unnamed.AppConfig
import unnamed.DialogBuilder
import unnamed.NetworkConfig
import unnamed.ResultCallback

/**
 * The ringtone page opens in the dialog's web view for this channel and device; the page answers through the
 * JS bridge, and the dialog closes and hands the answer to its caller (who grants the VIP days on success).
 */
@RunWith(RobolectricTestRunner::class)
class KuYinDialogTest {

    @Before
    fun app() {
        FreshInstall.reset()
        // what MainApplication sets up when it starts
        if (runCatching { AppConfig.getChannel() }.isFailure) {
            AppConfig.init(RuntimeEnvironment.getApplication(), NetworkConfig.Builder().setChannel("test").build())
        }
    }

    @Test
    fun pageAnswerClosesTheDialogAndReachesTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val dialog = KuYinDialog(activity, object : ResultCallback {
            override fun success() { answers += "success" }
            override fun fail() { answers += "fail" }
            override fun cancel() { answers += "cancel" }
        })
        DialogBuilder.PopupBuilder(activity).setDialog(dialog).show()
        assertTrue(dialog.isShown)

        val web = dialog.findViewById<WebView>(R.id.mWebView)!!
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(AppConfig.getChannel() + "_"))
        val bridge = shadowOf(web).getJavascriptInterface("") as KuYinJsInject

        // the result names the page sends are hidden strings (empty here): an empty result is the first case, cancel
        bridge.subscribeResult("""{"result":"","deviceId":"d"}""")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel"), answers)
        assertFalse(dialog.isShown)
    }

    /**
     * One press of the back key (its down and its up, as the window hands them on) takes the ringtone page back one
     * page. The dialog's stand-in keeps the back key from its content, so the page's view is shown in a plain window.
     */
    @Test
    fun backKeyTakesThePageBackOnePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = KuYinWebView<Any>(activity)
        activity.setContentView(page)
        val web = page.findViewById<WebView>(R.id.mWebView)!!
        shadowOf(web).setCanGoBack(true)
        (Shadow.extract(activity.window.decorView.viewRootImpl) as ShadowViewRootImpl).callWindowFocusChanged(true)

        activity.window.injectInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.window.injectInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
    }
}
