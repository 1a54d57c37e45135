/*
 * Builds OkHttp GET requests that carry one fixed timestamp string and a sign derived from it, as
 * two headers.
 */
package unnamed

import androidx.core.text.util.AESUtils
import okhttp3.Request

/**
 * 带签名的 GET 请求：请求头带上时间戳和按时间戳算出的签名。
 */
class SignedRequestFactory(private val timestamp: String) {

    fun createSignedRequest(url: String): Request {
        // The timestamp must parse as a Long, or toLong throws NumberFormatException; a null sign
        // is sent as an empty header value.
        return Request.Builder()
            .url(url)
            .header(StringCrypto.decode(""), timestamp)
            .header(StringCrypto.decode(""), AESUtils.generateSign(timestamp.toLong(), StringCrypto.decode("")) ?: "")
            .build()
    }
}
