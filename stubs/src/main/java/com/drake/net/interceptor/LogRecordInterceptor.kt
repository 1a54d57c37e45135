// Stand-in for Net's LogRecordInterceptor (com.drake.net.interceptor, not served): an OkHttp interceptor that,
// when enabled, logs each request and its response code and time.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d(TAG, "<-- failed ${request.url}: $e")
            throw e
        }
        Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }

    private companion object {
        const val TAG = "NET_LOG"
    }
}
