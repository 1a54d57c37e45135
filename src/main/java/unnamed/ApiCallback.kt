/*
 * Namespace for the older request builder and listener: builder setters return the same builder so
 * calls chain, and an untouched builder has an empty url and body.
 */
package unnamed

import org.json.JSONObject

/**
 * 旧版接口（BaseEventSender 的子类）的请求与回调。
 */
object ApiCallback {

    /** 请求结果（NetworkCallbacks.ApiResponseListener） */
    interface ApiResponseListener : NetworkCallbacks.ApiResponseListener

    /** 一个请求：地址、参数和回调 */
    open class ApiRequestBuilder {
        internal var url: String = ""
        internal var body: JSONObject = JSONObject()
        /**
         * Stays null until setCallback is called.
         */
        internal var listener: NetworkCallbacks.ApiResponseListener? = null

        fun setEndpoint(endpoint: String): ApiRequestBuilder = apply { url = endpoint }

        fun setParams(params: JSONObject): ApiRequestBuilder = apply { body = params }

        fun setCallback(callback: NetworkCallbacks.ApiResponseListener): ApiRequestBuilder = apply { listener = callback }
    }
}
