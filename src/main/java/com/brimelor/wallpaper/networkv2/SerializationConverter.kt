/*
 * Turns an OkHttp response into the type the caller asked for, chosen by HTTP status. For 2xx the
 * body is read, and passed through EncodeUtils.aDe3 outside debug builds. It is then read as an
 * envelope with a boolean success flag and a data field, which is decoded into the KType stored on
 * the request. 4xx and 5xx become exceptions whose message is the status. All decoding uses one
 * shared lenient Json instance that skips unknown keys.
 */
package com.brimelor.wallpaper.networkv2

import androidx.core.text.util.EncodeUtils
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import kotlinx.serialization.json.Json
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.getRequestType
import kotlinx.serialization.serializer
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KType

class SerializationConverter(
    val success: String = "success",
    val code: String = "code",
    val message: String = "msg"
) : NetConverter {

    companion object {
        private val jsonDecoder = Json {
            ignoreUnknownKeys = true  // 忽略未知字段
            isLenient = true          // 宽松模式
        }

        /**
         * 获取全局 JSON 解码器实例
         */
        fun getJsonDecoder(): Json = jsonDecoder
    }

    /**
     * Looks up the serializer for the runtime KType in the default module and decodes with the
     * shared lenient instance; the cast to R is unchecked.
     */
    private fun <R> decode(s: String, kType: KType): R {
        @Suppress("UNCHECKED_CAST")
        return jsonDecoder.decodeFromString(Json.serializersModule.serializer(kType), s) as R
    }

    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val r = response.code
        when (r) {
            in 200..299 -> {
                var substring: String? = null
                if (AppConfig.isDebug()){
                    substring = response.body?.string()
                    if (substring == null)
                        return null
                }else{
                    substring = EncodeUtils.aDe3(response.body?.string())
                    if (substring == null)
                        return null
                }
                // Read after the body has been consumed; a request built without a stored type
                // fails here with ConvertException.
                val kType = response.request.getRequestType()
                    ?: throw ConvertException(response, "Request does not contain KType")
                try {
                    val jsonObject = JSONObject(substring)
                    // Both JSONObject parsing and getBoolean throw JSONException if the body is
                    // not an object or the key is missing or not boolean, which lands in the
                    // fallback below; e.g. a plain array body is decoded whole.
                    return if (jsonObject.getBoolean(success)) {
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            decode(data, kType)
                        } else {
                            // 不包含data字段，判断请求类型是否支持空值
                            if (!kType.isMarkedNullable) {
                                throw ConvertException(response)
                            } else {
                                null
                            }
                        }
                    } else {
                        // A false success flag fails even on HTTP 200. The message falls back to
                        // the library's no_error_message text, and the exception carries the HTTP
                        // status r, not the body's code field.
                        val errorMsg = jsonObject.optString(
                            message,
                            NetConfig.app.getString(com.drake.net.R.string.no_error_message)
                        )
                        throw ResponseException(response, errorMsg, null, r)
                    }
                } catch (e: JSONException) {
                    // 非约定格式的JSON，直接整体解析
                    return decode(substring, kType)
                }
            }

            in 400..499 -> {
                // E.g. 404 throws RequestParamsException with message "404"; statuses below 200,
                // such as 1xx, reach the else branch.
                val errorMsg = "$r"
                throw RequestParamsException(response, errorMsg)
            }

            in 500..Int.MAX_VALUE -> {
                val errorMsg = "$r"
                throw ServerResponseException(response, errorMsg)
            }

            else -> {
                throw ConvertException(response, "Http status code not within range")
            }

        }
    }
}
