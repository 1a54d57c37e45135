/*
 * Keeps the full-screen ads now on screen in an insertion-ordered map keyed by ad id, and
 * isLimited is true while any entry remains. recordShow and recordClose must be paired with the
 * same id, because a show without a close keeps later ads blocked until reset. The limit helpers
 * only wrap a ViewGroup in an AdContainer.
 */
package unnamed

import android.view.ViewGroup

/**
 * 全屏、插屏广告的展示限制：一个全屏类广告展示到关闭之前，不再展示另一个（isLimited 为 true）。
 */
object AdFrequencyLimiter {

    private val showing = LinkedHashMap<String, Any>()

    fun isLimited(): Boolean = showing.isNotEmpty()

    fun recordShow(adId: String, ad: Any) {
        // Showing again under the same id replaces the stored ad, so a single close clears it.
        showing[adId] = ad
    }

    fun recordClose(adId: String) {
        showing.remove(adId)
    }

    /** 启动时清掉上次留下的记录 */
    fun reset() {
        showing.clear()
    }

    // 列表里的广告位：放广告的 View 作为广告容器（调用方的几种叫法）
    fun limit(view: ViewGroup): AdContainer = AdContainer().apply { container = view }

    fun check(view: ViewGroup): AdContainer = limit(view)

    fun checkLimit(view: ViewGroup): AdContainer = limit(view)

    fun canAdShow(view: ViewGroup): AdContainer = limit(view)
}
