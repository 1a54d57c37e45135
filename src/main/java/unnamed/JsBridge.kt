/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface. Two log and forward clicks
 * to an optional listener, one returns UserStatusManager's report JSON as a string, and one
 * returns the type-one VIP flag.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.dalritro.pipi.wallpaper.base.constants.Tag

class JsBridge {
    /**
     * While this is null, the two click methods only log and notify no one.
     */
    var listener: FeedbackListener? = null

    /**
     * 添加用户反馈
     */
    @JavascriptInterface
    fun addUserFeedBack() {
        Tag.logTag(StringCrypto.decode(""))
        listener?.onReportClick()
    }

    /**
     * 获取请求头信息
     */
    @JavascriptInterface
    fun getHeader(): String {
        return UserStatusManager.buildReportJson().toString()
    }

    /**
     * 跳转到授予VIP页面
     */
    @JavascriptInterface
    fun goGrantVipView() {
        Tag.logTag(StringCrypto.decode(""))
        listener?.onVipClick()
    }

    /**
     * 是否是VIP用户
     */
    @JavascriptInterface
    fun isVip(): Boolean {
        val hasVipTypeOne = UserStatusManager.hasVipTypeOne()
        Tag.logTag(StringCrypto.decode("") + hasVipTypeOne)
        return hasVipTypeOne
    }
}
