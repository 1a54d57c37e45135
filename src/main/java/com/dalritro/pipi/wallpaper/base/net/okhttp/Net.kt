/*
 * Holds one process-wide HttpClient and Retrofit API, each created on first request and reused
 * afterwards.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import kotlin.reflect.KClass
import unnamed.HttpClient
import unnamed.HttpClientImpl
import unnamed.RetrofitApi

object Net {

    private lateinit var httpClient: HttpClient

    /**
     * retrofit接口
     */
    lateinit var retrofit: RetrofitApi

    /**
     * 首次调用时创建 HttpClient
     */
    fun getHttpClient(): HttpClient {
        if (!this::httpClient.isInitialized) {
            httpClient = HttpClientImpl()
        }
        return httpClient
    }

    /**
     * 通过 retrofit 创建接口实例
     */
    fun <T : Any> create(co: KClass<T>): T {
        if (!this::retrofit.isInitialized) {
            // Built with an empty configuration block only when nothing has assigned retrofit yet;
            // the property is public and may be set beforehand.
            retrofit = RetrofitApi.create { }
        }
        return retrofit.create(co)
    }
}
