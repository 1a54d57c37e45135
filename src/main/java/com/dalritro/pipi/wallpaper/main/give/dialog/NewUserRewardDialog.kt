/*
 * Shows a full-screen new-user reward popup whose content depends on rewardType, and applies the
 * reward when it is confirmed. onCreate reports a tracking event, fills the title, detail and
 * image views for the chosen type, and then wires the close and confirm buttons. For
 * freeDoubleSetup, bindRewardText stores a random amount in rewardAmount, and onConfirm later
 * passes that amount to WallPaperModuleHelper.addCounter; every other type except weekVip keeps
 * the default of 1. For weekVip, onConfirm hides the floating view and reports a separate event
 * instead of crediting anything.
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

import java.util.Random

import unnamed.EventTracker
import unnamed.StringCrypto

class NewUserRewardDialog(var hostContext: Activity, var rewardType: RewardType) :
    BaseFullScreenPopupView(hostContext) {
    /**
     * Amount credited by onConfirm for every type except weekVip; it stays 1 unless bindRewardText
     * replaces it with 2 or 3.
     */
    private var rewardAmount = 1
    /**
     * Builds and sends one tracking event tagged with rewardType.detail as the tab name, so every
     * report from this dialog carries the reward type.
     */
    private fun reportEvent(dialogType: String, action: String = StringCrypto.decrypt("")) {
        EventTracker.report(
                StringCrypto.decrypt(""),
                EventTracker.createEvent(
                        eventName = StringCrypto.decrypt(""), pageName = StringCrypto.decrypt(""),
                        dialogType = dialogType, action = action, tabName = rewardType.detail.toString()
                )
        )
    }

    /**
     * weekVip hides the floating view instead of crediting; every other type, including those with
     * no branch in onCreate, adds rewardAmount to the counter before the base confirm runs.
     */
    override fun onConfirm() {
        reportEvent(dialogType = StringCrypto.decrypt(""))
        when (rewardType) {
            RewardType.weekVip -> {
                NewUserGiftManage.hideFloatingView()
                EventTracker.report(
                        StringCrypto.decrypt(""),
                        EventTracker.createEvent(
                                StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                                "", StringCrypto.decrypt("")
                        )
                )
            }
            else -> {
                WallPaperModuleHelper.addCounter(rewardAmount)
            }
        }

        super.onConfirm()
    }

    override fun onCreate() {
        reportEvent("", StringCrypto.decrypt(""))
        when (rewardType) {
            RewardType.weekVip -> {
                showWeekVipReward()
            }

            RewardType.freeSetup -> {
                showFreeSetupReward()
            }

            RewardType.firstReward -> {
                showFreeSetupReward()
            }

            RewardType.freeDoubleSetup -> {
                bindRewardText()
            }
            else -> {
            }
        }
        // Runs after the per-type branch, so the buttons get their listeners for every reward
        // type, including types that fall into the empty else branch.
        bindClickListeners()
    }

    private fun bindClickListeners() {

        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.confirm).setOnClickListener {
            reportEvent(StringCrypto.decrypt(""))
           dismiss()
        }
    }
    private fun bindRewardText() {
        // Must run before onConfirm reads rewardAmount, and both text views show this same value,
        // so the displayed count matches what is credited.
        rewardAmount = randomRewardCount()
        findViewById<TextView>(R.id.rewardTitle).text = rewardAmount.toString() + StringCrypto.decrypt("")
        findViewById<TextView>(R.id.rewardDetail).text = StringCrypto.decrypt("") + rewardAmount
    }

    /**
     * nextInt(2) returns 0 or 1, so the result is 2 or 3; for example, a draw of 1 gives 3. A new
     * Random is created on each call.
     */
    private fun randomRewardCount(): Int {
        val random = Random()
        val value = random.nextInt(2)
        return value + 2
    }

    private fun showFreeSetupReward() {

    }

    /**
     * Sets the week-VIP title and detail text and uses the week-VIP mipmap as the reward image's
     * background.
     */
    private fun showWeekVipReward() {
        findViewById<TextView>(R.id.rewardTitle).text = StringCrypto.decrypt("")
        findViewById<TextView>(R.id.rewardDetail).text = StringCrypto.decrypt("")
        findViewById<ImageView>(R.id.rewardImage).setBackgroundResource(R.mipmap.new_user_reward_week_vip)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_reward
    }
}
