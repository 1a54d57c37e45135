/*
 * Configures the app-wide Net client once at startup: base URL from WallpaperApiConfig, fixed
 * connect/read/write timeouts, debug mode from AppConfig, SerializationConverter for response
 * bodies and AppInterceptor as the handler.
 */
package com.brimelor.wallpaper.networkv2

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import unnamed.AppConfig
import unnamed.AppInterceptor
import unnamed.WallpaperApiConfig
import unnamed.setConverter
import unnamed.setDebug
import unnamed.setHandler
import java.util.concurrent.TimeUnit

object NetConfigHelper {
    fun init(appContext: Context) {
        NetConfig.initialize(WallpaperApiConfig.getBaseUrl(), appContext) {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            setDebug(AppConfig.isDebug())
            setConverter(SerializationConverter())
            setHandler(AppInterceptor())
            // The log interceptor gets the same debug flag, so request logging follows the build
            // mode.
            addInterceptor(LogRecordInterceptor(AppConfig.isDebug()))
        }
    }
}
