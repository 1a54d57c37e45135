/*
 * Shows a centered pay-agreement popup whose agree button stays disabled during a countdown of one
 * tick per second. The countdown length comes from AdManager.adConfig's alipayRemainTime, or 3
 * when either is null. setupViews starts the countdown and binds four click handlers. Showing the
 * popup and clicking cancel or agree send tracking events. The two agreement links open pages
 * through LaunchHelper. Agree dismisses and then calls callback(1), while cancel only dismisses.
 * Dismissal removes any pending countdown tick.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.adConfig
import unnamed.EventTracker
import unnamed.LaunchHelper
import unnamed.StringCrypto
import unnamed.UserSettings

class MakeSureAgree4PayDialog constructor(context: Context, var callback: (type: Int) -> Unit) :
    BaseCenterPopupView(context) {

    /**
     * Read once at construction. A value of 0 or less enables the agree button on its first
     * update.
     */
    private var remainingSeconds = AdManager.adConfig?.alipayRemainTime ?: 3
    /**
     * Each tick lowers the count and redraws the button. updateAgreeButton reposts this task while
     * the count is above zero, so a start of 3 runs 3, 2, 1, then 0 after three seconds, when the
     * button enables.
     */
    private val countdownTask = Runnable {
        remainingSeconds--
        updateAgreeButton()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_sure_agree_for_pay_dialog

    //控制弹窗窗口的最大宽度
    override fun getMaxWidth(): Int {
        // This leaves 32dp on each side of the screen width.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun setupViews() {
        super.setupViews()

        // 倒计时启动
        startCountdown()

        bindClickListeners()
    }

    override fun onPopupShow() {
        super.onPopupShow()

        // 埋点
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.createEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                value = StringCrypto.decrypt("")
            )
        )
    }

    override fun onPopupDismiss() {
        super.onPopupDismiss()
        // This must target the same view and Runnable that updateAgreeButton posts to, so no tick
        // fires after the popup closes.
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(countdownTask)
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(::onCancelClick)

        findViewById<TextView>(R.id.tvAgree).setOnClickListener(::onAgreeClick)

        findViewById<TextView>(R.id.tvAgreeVip).setOnClickListener(::onVipAgreementClick)

        findViewById<TextView>(R.id.tvAgreeAuto).setOnClickListener(::onAutoAgreementClick)
    }

    /**
     * The callback is not invoked here, so the caller only learns of acceptance through the agree
     * path.
     */
    private fun onCancelClick(view: View) {
        // 埋点
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.createEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
            )
        )

        // 点击取消关闭弹窗
        dismiss()
    }


    private fun onAgreeClick(view: View) {
        // 埋点
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.createEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )

        dismiss()
        // Runs after dismiss, and 1 is the only type value this dialog passes.
        callback(1)
    }

    private fun onVipAgreementClick(view: View) {
        val title = StringCrypto.decrypt("")
        val url = UserSettings.buildTitle()
        // The launch argument is a string built by concatenating decrypted fragments around the
        // url and title.
        LaunchHelper.launchFromJson(
            context,
            StringCrypto.decrypt("") + url + StringCrypto.decrypt("") + title + StringCrypto.decrypt("")
        )
    }

    private fun onAutoAgreementClick(view: View) {
        val title = StringCrypto.decrypt("")
        val url = UserSettings.buildSignature()

        LaunchHelper.launchFromJson(
            context,
            StringCrypto.decrypt("") + url + StringCrypto.decrypt("") + title + StringCrypto.decrypt("")
        )
    }

    /**
     * Only the first draw happens here. That draw posts the first tick, which then keeps the loop
     * going.
     */
    private fun startCountdown() {
        // 初始化显示
        updateAgreeButton()
    }

    private fun updateAgreeButton() {
        if (remainingSeconds > 0) {
            findViewById<TextView>(R.id.tvAgree).apply {
                text = StringCrypto.decrypt("") + remainingSeconds + StringCrypto.decrypt("")
                // Posts the next tick on the agree view's own queue, which is why onPopupDismiss
                // removes it from that same view.
                postDelayed(countdownTask, 1000)
            }

            findViewById<TextView>(R.id.tvAgree).apply {
                isEnabled = false
            }

        } else {
            // Reached once the count hits zero. No further tick is posted, so the loop stops with
            // the button enabled.
            findViewById<TextView>(R.id.tvAgree).apply {
                text = StringCrypto.decrypt("")
                isEnabled = true
            }
        }
    }

}
