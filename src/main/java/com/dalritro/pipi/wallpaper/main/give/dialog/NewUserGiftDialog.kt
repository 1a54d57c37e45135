/*
 * Full-screen new-user gift popup that plays a rewarded ad and then passes the user to a reward
 * dialog chosen from NewUserGiftManage state. onCreate sets view visibility from login state and
 * AdManager.adConfig, binds the close and extract buttons, and may schedule an automatic ad on a
 * main-thread handler. Both the tap path and the timed path go through showAd, whose callback
 * calls grantReward and then dismiss. dismiss cancels pending handler work, marks the gift as
 * shown the first time, and invokes closeCallBack.
 */
package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.adConfig
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

/*
 * @Desc: 新用户广告页
 */
class NewUserGiftDialog(activity: Activity,
                        val source: TriggerSource,
                        var closeCallBack: () -> Unit
) : BaseFullScreenPopupView(activity) {
    var hostContext: Activity = activity
    /**
     * This main-looper handler holds only the timed automatic ad, so
     * removeCallbacksAndMessages(null) on it cancels just that.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun getImplLayoutId() = R.layout.dialog_new_user_gift

    override fun onCreate() {
        trackEvent("", StringCrypto.decrypt(""))
        initViews()
        bindClickListeners()
        scheduleCloseButton()
    }

    /**
     * 初始化UI显示
     */
    fun initViews() {
        // 登录状态显示控制
        findViewById<TextView>(R.id.tvInfo).visibility =
            if (UserSettings.isLoggedIn()) View.VISIBLE else View.GONE

        // 获取广告配置
        val adConfig = AdManager.adConfig
        // A missing config gives a delay of 0, so a logged-out user's close button is posted
        // without delay. A value of 3 becomes 3000 ms.
        val closeDelaySeconds = adConfig?.newUserGiftCloseViewTime ?: 0

        // 处理关闭按钮显示逻辑
        if (UserSettings.isLoggedIn()) {
            findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        } else {
            // This is queued on the view itself rather than on handler, so clearing handler leaves
            // it in place.
            findViewById<ImageView>(R.id.close)?.postDelayed({
                showCloseButton()
            }, closeDelaySeconds * 1_000L)
        }
    }

    private fun showCloseButton() {
        findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
    }

    fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            // Cancels a pending automatic ad so it cannot fire after the user chooses to close.
            handler.removeCallbacksAndMessages(null)
            dismiss()
        }

        findViewById<LottieAnimationView>(R.id.extract).setOnClickListener {
            // Stops the timed ad before starting the user-requested one, so only one ad request is
            // made.
            handler.removeCallbacksAndMessages(null)
            trackEvent(StringCrypto.decrypt(""))
            showAd(false)
        }

    }

    /**
     * The flag is only written to the log and does not change which ad is shown.
     */
    private fun showAd(canNotShowAd: Boolean) {
        Tag.log(StringCrypto.decrypt("") + canNotShowAd + " ")
        // The ad position depends on whether the popup was triggered by FirstSetUpWallpaper.
        val advertPositionArr =  if (source == TriggerSource.FirstSetUpWallpaper) {
                StringCrypto.decrypt("")
            }else{
                StringCrypto.decrypt("")
            }
        // 显示广告
        NewUserGiftManage.showRewardAd(
            hostContext,
            advertPositionArr,
            StringCrypto.decrypt(""),
            findViewById(R.id.loadAdMasks),
            true
        ) {
            Tag.log(StringCrypto.decrypt("") + it)
            grantReward(it)
            dismiss()

        }

    }


    /**
     * A free privilege leads to the weekVip dialog. Otherwise, the double-reward dialog opens if
     * the gift is already marked shown, and the firstReward dialog opens if not.
     */
    private fun grantReward(isFreePrivilege: Boolean) {
        if (isFreePrivilege) {
            NewUserGiftManage.showRewardDialog(hostContext, RewardType.weekVip)
        } else {

            // grantReward runs before dismiss, so this popup's own markGiftShown has not happened
            // yet. The flag reflects only earlier showings.
            if (NewUserGiftManage.isGiftShown()){
                NewUserGiftManage.showDoubleRewardDialog(hostContext)
            }else {
                NewUserGiftManage.showRewardDialog(hostContext, RewardType.firstReward)
            }

        }

    }


    private fun scheduleCloseButton() {

        // There is no automatic ad for logged-in users or when no ad config is loaded.
        if (UserSettings.isLoggedIn() || AdManager.adConfig == null) {
            return
        }
        (AdManager.adConfig?.newUserGiftShowAdTime ?: 0)
            .takeIf { it > 0 }
            ?.let { delay ->
                handler.postDelayed({
                    onDelayedShowAd()
                }, delay * 1_000L)
            }
    }

    /**
     * Logs with its own event source, then calls showAd(true) to mark the ad as started
     * automatically rather than tapped.
     */
    private fun onDelayedShowAd() {

        trackEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))

        showAd(true)

    }

    private fun trackEvent(eventName:String, eventSource:String = StringCrypto.decrypt("")){
        EventTracker.track(StringCrypto.decrypt(""),EventTracker.buildEvent(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            eventName,
            eventSource,
            source1 = source.sourceName.toString()
        ))
    }

    /**
     * The handler is cleared first so a pending timed ad cannot start after the popup is gone.
     */
    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        trackEvent(StringCrypto.decrypt(""))

        // Marking the gift and calling onScrollIdle happen only on a dismissal where the gift is
        // not yet marked.
        if (!NewUserGiftManage.isGiftShown()) {
            NewUserGiftManage.markGiftShown()
            NewUserGiftManage.onScrollIdle()
        }
        // Runs on every dismissal, including after an ad reward and a manual close.
        closeCallBack.invoke()
        super.dismiss()
    }

}
