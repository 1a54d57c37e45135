/*
 * Full-screen new-user double-reward popup driven through NewUserGiftManage. On creation it fills
 * in the remaining-count hint, wires three buttons and logs an exposure event. The close button
 * bumps a WallPaperModuleHelper counter. The two reward buttons each play a rewarded ad and, in
 * the ad callback, open a follow-up reward dialog before dismissing this one. Every dismissal logs
 * a closing event through the shared trackEvent helper.
 */
package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import unnamed.EventTracker
import unnamed.StringCrypto

//新用户双倍奖励
class NewUserDoubleRewardDialog(var hostContext: Activity) : BaseFullScreenPopupView(hostContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_double_reward
    }

    override fun onCreate() {
        // A value of -1 means there is no count to show, so the hint keeps its layout text.
        // Otherwise the number is placed between two decrypted fragments.
        if (NewUserGiftManage.getRemainingNum() != -1) {
            findViewById<TextView>(R.id.vipHint).apply {
                text = StringCrypto.decrypt("") + NewUserGiftManage.getRemainingNum() + StringCrypto.decrypt("")
            }
        }
        bindClickListeners()

        trackEvent("", StringCrypto.decrypt(""))
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            WallPaperModuleHelper.addCounter(1)
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.onceMore).setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))

            // This call passes true as the last argument, unlike the doubleReceive path. The
            // callback's flag picks the weekVip reward dialog when true and the freeSetup dialog
            // otherwise.
            NewUserGiftManage.showRewardAd(
                hostContext,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                findViewById(R.id.loadAdMasks),
                true
            ) { isFree ->
                if (isFree) {
                    NewUserGiftManage.showRewardDialog(hostContext, RewardType.weekVip)
                } else {
                    NewUserGiftManage.showRewardDialog(hostContext, RewardType.freeSetup)
                }
                // The counter is bumped here and on close, but not after the double reward.
                WallPaperModuleHelper.addCounter(1)
                dismiss()
            }

        }
        findViewById<ConstraintLayout>(R.id.doubleReceive).setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))
            NewUserGiftManage.showRewardAd(
                hostContext,
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                findViewById(R.id.loadAdMasks)
            ) {
                // No counter bump on this path; only the freeDoubleSetup dialog is opened before
                // closing.
                NewUserGiftManage.showRewardDialog(hostContext, RewardType.freeDoubleSetup)
                dismiss()
            }
        }
    }


    /**
     * Overridden so every way of closing, including the ad callbacks, logs the close event before
     * the popup goes away.
     */
    override fun dismiss() {
        trackEvent(StringCrypto.decrypt(""))
        super.dismiss()
    }


    /**
     * The event source falls back to a fixed decrypted default when callers pass only the event
     * name.
     */
    private fun trackEvent(
        eventName:String,
        eventSource:String = StringCrypto.decrypt("")
    ){
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                eventName,
                eventSource
            )
        )
    }



}
