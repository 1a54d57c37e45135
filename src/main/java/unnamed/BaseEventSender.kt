/*
 * dispatch merges the common params under the request's own, sends the result on one OkHttpClient
 * shared by every subclass, and parses the reply on OkHttp's thread before posting the outcome to
 * the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 旧版接口的基类：地址为 基础地址 + 服务名 + 接口路径，参数（可带上公共参数）以 JSON POST 发出，
 * 返回的 JSON 中 success 为 true 时以其中的业务数据回调 onSuccess，否则回调 onFailure，回调都在主线程。
 */
abstract class BaseEventSender {

    /** 子类接口所属的服务名（地址中基础地址之后的那一段） */
    abstract fun getEventType(): String

    fun buildPath(path: String): String = buildKey(getEventType(), path)

    /**
     * Plain concatenation, so separators must already be part of the pieces. For example, base B,
     * service S and path /p give BS/p.
     */
    fun buildKey(service: String, path: String): String = WallpaperApiConfig.getBaseUrl() + service + path

    /** 发出请求；withCommonParams 为 true 时带上应用提供的公共参数（见 HeaderConfig） */
    fun dispatch(request: ApiCallback.ApiRequestBuilder, withCommonParams: Boolean) {
        // Request params are put after the common ones, so a request key overwrites a common param
        // of the same name.
        val body = (if (withCommonParams) HeaderConfig.getHeaders() else null) ?: JSONObject()
        val params = request.body
        params.keys().forEach { body.put(it, params.opt(it)) }
        val builder = Request.Builder().url(request.url)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        val listener = request.listener
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure passes null, as does an unreadable reply below.
                mainHandler.post { listener?.onFailure(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing or non-JSON body yields null instead of throwing.
                val json = try {
                    response.body?.string()?.let { JSONObject(it) }
                } catch (e: Exception) {
                    null
                }
                mainHandler.post {
                    // Success needs an HTTP 2xx, parsed JSON and success set to true. Anything
                    // else reports the parsed JSON, which may be null.
                    if (response.isSuccessful && json != null && json.optBoolean("success")) listener?.onSuccess(dataOf(json))
                    else listener?.onFailure(json)
                }
            }
        })
    }

    /** 返回体中的业务数据（一段 JSON 文本），接口调用方再从中取自己的字段 */
    private fun dataOf(json: JSONObject): JSONObject {
        // If the data field is missing or isn't JSON object text, parsing throws and the whole
        // reply is passed on instead.
        return try {
            JSONObject(json.optString(StringCrypto.decode("")))
        } catch (e: Exception) {
            json
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
