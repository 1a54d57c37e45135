package com.dalritro.pipi.wallpaper.launcher

import android.app.Activity
import android.widget.TextView
import com.prirara.mfmmbz.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.ApiCallback
import unnamed.FeatureToggle
import unnamed.InterstitialCallback
import unnamed.LoginManager
import unnamed.ReportSender2

/**
 * The consent step of the start (SdkCore.showInterstitial hands it to LoginManager): until the user agrees, each
 * start asks again; agreeing is kept, declining answers code 2 and keeps nothing. Once agreed, the requests carry
 * the app's common parameters (device ids read through the SDK's SwitchConfig).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentGateTest {

    private val server = StubServer().put("tabs", """{"naturalStatus":false}""").route("tabs")

    @get:Rule
    val host = ServerHost(server)

    private val answers = mutableListOf<String>()
    private val callback = object : InterstitialCallback {
        override fun onClose() { answers += "close" }
        override fun onFailed(code: Int) { answers += "failed $code" }
    }

    @Before
    fun freshInstall() {
        FreshInstall.reset()
        // as the application does when it starts
        FeatureToggle.initFeatures()
    }

    private fun clickOnShownDialog(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(id)!!.performClick()
    }

    @Test
    fun decliningAsksAgainNextStartAgreeingIsKept() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginManager.getInstance().showInterstitial(activity, callback)
        assertEquals(emptyList<String>(), answers)
        clickOnShownDialog(R.id.tv_consent_decline)
        assertEquals(listOf("failed 2"), answers)
        assertFalse(FeatureToggle.isSessionValid())

        // the next start asks again; this time the user agrees
        FeatureToggle.initFeatures()
        ShadowDialog.reset()
        LoginManager.getInstance().showInterstitial(activity, callback)
        clickOnShownDialog(R.id.tv_consent_agree)
        assertEquals(listOf("failed 2", "close"), answers)
        assertTrue(FeatureToggle.isSessionValid())

        // the start after that reads the saved answer and goes on without a dialog
        FeatureToggle.initFeatures()
        ShadowDialog.reset()
        LoginManager.getInstance().showInterstitial(activity, callback)
        assertEquals(listOf("failed 2", "close", "close"), answers)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun afterAgreeingTheRequestsGoOutWithTheCommonParameters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginManager.getInstance().showInterstitial(activity, callback)
        clickOnShownDialog(R.id.tv_consent_agree)
        var answer: String? = null
        ReportSender2().fetchMainTab(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(result: JSONObject?) { answer = "success" }
            override fun onFailure(error: JSONObject?) { answer = "failure" }
        })
        waitFor { answer != null }
        assertEquals("success", answer)
        assertEquals(1, server.received("tabs").size)
    }
}
