package com.dalritro.pipi.wallpaper.launcher

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @get:Rule
    val host = ServerHost(server)

    private fun fetchMainTab(): Pair<String, JSONObject?> {
        var result: Pair<String, JSONObject?>? = null
        ReportSender2().fetchMainTab(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) { result = "success" to json }
            override fun onFailure(json: JSONObject?) { result = "failure" to json }
        })
        waitFor { result != null }
        return result!!
    }

    @Test
    fun successHandsTheDataAndAServerErrorFails() {
        server.put("tabs", """{"naturalStatus":false}""").route("tabs")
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
