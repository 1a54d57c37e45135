// Stand-in for Net's request functions (com.drake.net, not served): Post sends a request through the served
// OkHttp on the IO dispatcher and converts the response with NetConfig.converter into the type asked for.
package com.drake.net

import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.typeOf

/** POSTs to [path] (joined to NetConfig.host unless it is a whole URL), the request set up by [block]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    val request = BodyRequest(path, "POST")
    block?.invoke(request)
    request.execute(typeOf<M>())
}
