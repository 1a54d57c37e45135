/*
 * Callbacks for the VIP action and the report action sent from the page.
 */
package unnamed

/**
 * 客服页里网页发来的操作：去开通 VIP，或提交反馈
 */
interface FeedbackListener {
    fun onVipClick()
    fun onReportClick()
}
