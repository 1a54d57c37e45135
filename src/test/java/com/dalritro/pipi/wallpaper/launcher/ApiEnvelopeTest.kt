package com.dalritro.pipi.wallpaper.launcher

import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.ApiCallback
import unnamed.ReportSender2

/**
 * The requests the start makes (ReportSender2 on BaseEventSender): the listener gets the answer's data on the
 * main thread when the server says success, and onFailure when it does not answer a success.
 */
@RunWith(RobolectricTestRunner::class)
class ApiEnvelopeTest {

    private val server = StubServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("wallpaper.api.base")
    }

    private fun fetchMainTab(): Pair<String, JSONObject?> {
        var result: Pair<String, JSONObject?>? = null
        ReportSender2().fetchMainTab(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) { result = "success" to json }
            override fun onFailure(json: JSONObject?) { result = "failure" to json }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun successHandsTheDataAndAServerErrorFails() {
        server.put("tabs", """{"naturalStatus":false}""").route("tabs")
        System.setProperty("wallpaper.api.base", server.start())
        val (answer, json) = fetchMainTab()
        assertEquals("success", answer)
        // the caller reads its data under the (hidden, so empty) data key
        assertEquals(false, JSONObject(json!!.optString("")).getBoolean("naturalStatus"))
        assertEquals(1, server.received("tabs").size)

        server.route("down", { true }, 500)
        val (failed, body) = fetchMainTab()
        assertEquals("failure", failed)
        assertNull(body)
    }
}
