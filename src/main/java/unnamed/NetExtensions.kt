/*
 * Kotlin extensions that set up the Net library on an OkHttp builder and read the result type
 * tagged on a request. setConverter and setDebug write the global NetConfig rather than the
 * builder, and return the builder for chaining; setHandler adds an OkHttp interceptor.
 */
package unnamed

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.tag.NetTag
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.reflect.KType

/* 网络框架（Net）配置与请求的扩展 */

/** 请求要转换成的类型（发请求时作为标签带上） */
fun Request.getRequestType(): KType? = tag(NetTag.RequestKType::class.java)?.value

/** 把响应转换为请求所要类型的转换器 */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    // Global setting: the converter applies to every Net request, whichever builder this is called
    // on.
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder = apply {
    NetConfig.debug = debug
}

/** 每个请求都经过的处理（加公共请求头等） */
fun OkHttpClient.Builder.setHandler(handler: Interceptor): OkHttpClient.Builder = addInterceptor(handler)
