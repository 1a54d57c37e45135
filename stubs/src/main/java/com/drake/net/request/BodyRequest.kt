// Stand-in for Net's BodyRequest (com.drake.net.request, not served): a request with a body, sent through the
// served OkHttp client of NetConfig; the requested type rides along as the tag NetTag.RequestKType, for the
// converter.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.tag.NetTag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.reflect.KType
import kotlin.reflect.javaType

class BodyRequest(private val path: String, private val method: String) {

    val okHttpRequest = Request.Builder()
    private var body: RequestBody? = null

    /** The body: [body] as a JSON object. */
    fun json(body: Map<String, Any?>?) {
        this.body = JSONObject(body ?: emptyMap<String, Any?>()).toString().toRequestBody(JSON)
    }

    /** Sends the request and converts the response into [type]. */
    @OptIn(ExperimentalStdlibApi::class)
    fun <M> execute(type: KType): M {
        val request = okHttpRequest.url(url())
            .method(method, body ?: ByteArray(0).toRequestBody(null))
            .tag(NetTag.RequestKType::class.java, NetTag.RequestKType(type))
            .build()
        NetConfig.okHttpClient.newCall(request).execute().use { response ->
            val result = NetConfig.converter.onConvert<M>(type.javaType, response)
            if (result == null && !type.isMarkedNullable) throw ConvertException(response, "The converter gave null")
            @Suppress("UNCHECKED_CAST")
            return result as M
        }
    }

    private fun url(): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val host = NetConfig.host
        return if (host.endsWith("/") && path.startsWith("/")) host + path.substring(1) else host + path
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
