/*
 * Sends an event report. sendEvent passes the stored event name and the payload to dispatchAction.
 * dispatchAction builds an ApiRequestBuilder with the endpoint from buildPath, the parameters and
 * the listener, then hands it to the inherited dispatch with check set to true.
 */
package unnamed

import org.json.JSONObject

class EventSender2 : BaseEventSender() {

    /**
     * event name
     */
    private val eventName = StringCrypto.decode("")

    /**
     * 事件上报
     *
     * @param eventMap
     * @param listener
     */
    fun sendEvent(eventMap: JSONObject, listener: ApiCallback.ApiResponseListener) {
        dispatchAction(eventName, eventMap, listener)
    }

    override fun getEventType(): String {
        return StringCrypto.decode("")
    }


    /**
     * 统计项上报（check 默认为 true）
     *
     * @param position
     * @param listener
     */
    private fun dispatchAction(
        position: String,
        params: JSONObject?,
        listener: ApiCallback.ApiResponseListener,
        check: Boolean = true
    ) {
        val builder: ApiCallback.ApiRequestBuilder = ApiCallback.ApiRequestBuilder()

        // A null params map is replaced by an empty JSONObject, so the request always carries a
        // parameter object.
        builder.setEndpoint(buildPath(position)).setParams(params ?: JSONObject()) //设置上报参数
        builder.setCallback(listener) //设置返回接口
        dispatch(builder, check)
    }


}
