/*
 * Sends one API request, built from buildPath and the caller's listener, through the inherited
 * dispatch.
 */
package unnamed

/**
 * 开通会员页顶部的滚动播报（谁开通了会员）
 */
class VipBannerModel : BaseEventSender() {

    override fun getEventType(): String = StringCrypto.decode("")

    fun fetchOpenVipBanner(callback: ApiCallback.ApiResponseListener) {
        dispatch(ApiCallback.ApiRequestBuilder().setEndpoint(buildPath(StringCrypto.decode(""))).setCallback(callback), true)
    }
}
