package unnamed

import org.json.JSONObject

/**
 * 旧版接口（BaseEventSender 的子类）的请求与回调。
 */
object ApiCallback {

    /** 请求结果：成功时是整个返回的 JSON，失败时是返回的 JSON 或 null */
    interface ApiResponseListener {
        fun onSuccess(json: JSONObject?)
        fun onFailure(json: JSONObject?)
    }

    /** 一个请求：地址、参数和回调 */
    class ApiRequestBuilder {
        internal var url: String = ""
        internal var body: JSONObject = JSONObject()
        internal var listener: ApiResponseListener? = null

        fun setEndpoint(endpoint: String): ApiRequestBuilder = apply { url = endpoint }

        fun setParams(params: JSONObject): ApiRequestBuilder = apply { body = params }

        fun setCallback(callback: ApiResponseListener): ApiRequestBuilder = apply { listener = callback }
    }
}
