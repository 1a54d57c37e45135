/*
 * Copies the shared header set onto each outgoing request before passing it down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 新版接口的公共处理：给每个请求加上应用提供的请求头（见 HeaderConfig；名字为空的项不能作请求头）。
 */
class AppInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // A null header object leaves the request as it is; header() replaces any header of the
        // same name already on it.
        HeaderConfig.getHeaders()?.let { headers -> headers.keys().forEach { if (it.isNotEmpty()) builder.header(it, headers.optString(it)) } }
        return chain.proceed(builder.build())
    }
}
