package unnamed

import org.json.JSONObject

/**
 * NetworkClient2 的请求与回调（ApiCallback 的请求和回调是它们的子类型）。
 */
object NetworkCallbacks {

    /** 请求结果：成功时是整个返回的 JSON，失败时是返回的 JSON 或 null */
    interface ApiResponseListener {
        fun onSuccess(json: JSONObject?)
        fun onFailure(json: JSONObject?)
    }

    /** 一个请求：地址、参数和回调 */
    class ApiRequestBuilder : ApiCallback.ApiRequestBuilder()
}
