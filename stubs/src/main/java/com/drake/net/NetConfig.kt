// Stand-in for Net's NetConfig (com.drake.net, not served): the one HTTP setup that requests use: the host that
// relative paths join, the served OkHttpClient built by initialize, the converter that turns responses into
// the requested type.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {

    lateinit var app: Application

    /** What relative request paths are joined to. */
    var host: String = ""

    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Turns each response into the type the request asked for. */
    var converter: NetConverter = NetConverter.DEFAULT

    var debug = false

    /** Sets the host and builds the client, with [config] applied to its builder. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        NetConfig.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
