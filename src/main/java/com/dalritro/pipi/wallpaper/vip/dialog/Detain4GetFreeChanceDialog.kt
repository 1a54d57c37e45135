/*
 * Shows a centered popup where the user watches rewarded ads to work toward a free unlock. On
 * creation it reads the stored ad count for the current bean's execId. updateViews then redraws
 * the tips, icon, label, progress bar and tracking event by comparing curPercent with maxPercent.
 * Each rewarded ad increments curPercent, saves it through FreeVipHelper.updateRecord and redraws
 * the views. Once curPercent equals maxPercent, dialogState becomes 1, so the unlock button calls
 * callback.onUnlock instead of loading another ad.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper

import unnamed.AdController
import unnamed.AdListener2
import unnamed.DetainCallback
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.StringDecoder.decode

class Detain4GetFreeChanceDialog(
    var activity: Activity,
    var eventHelper: EventHelper?,
    var callback: DetainCallback?
) : BaseCenterPopupView(activity) {
    /**
     * Read from FreeVipHelper.getUnlockThreshold on first access and then fixed for the life of
     * this dialog.
     */
    val maxPercent: Int by lazy { FreeVipHelper.getUnlockThreshold() }
    /**
     * Holds a count of rewarded ads watched, not a percentage, and is seeded from the stored
     * playVideoCount.
     */
    var curPercent=0
    /**
     * Only updateViews sets this to 1, when curPercent equals maxPercent, and nothing sets it back
     * to 0.
     */
    var dialogState: Int = 0// 0观看广告，1点击解锁

    override fun getImplLayoutId(): Int = R.layout.dialog_detain_for_get_free_chance

    override fun onCreate() {
        super.onCreate()
        // If eventHelper or its bean is null, no record is read and updateViews is not called, so
        // the views keep their layout defaults.
        eventHelper?.bean?.run {
            val recordRes = FreeVipHelper.getRecord(execId, 1)
            curPercent = recordRes?.playVideoCount ?: 0
            updateViews()
        }
        findViewById<LinearLayout>(R.id.llUnlock).setOnClickListener { onUnlockClick(it) }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
    }

    /**
     * Converts the count to the range 0..100. For example, curPercent 2 and maxPercent 5 give
     * 2/5*100 = 40. A threshold of zero or less, or a count above the threshold, gives 100.
     */
    private val percent: Int
        get() {
            if (maxPercent <= 0) {
                return 100
            }
            if (curPercent > maxPercent) {
                return 100
            }
            return (curPercent.toFloat() / maxPercent * 100).toInt()
        }

    private fun updateViews() {
        // The branches are tried in order. If maxPercent is 0, a count of 0 matches the first
        // branch and dialogState stays 0. A count above maxPercent lands in the else branch.
        when (curPercent) {
            0 -> {
                findViewById<TextView>(R.id.tvTips).text = decode("")
                findViewById<TextView>(R.id.tvTips2).text = decode("")
                // Appends the threshold and a closing parenthesis to the decoded prefix, for
                // example "…5)".
                findViewById<TextView>(R.id.tvUnlock).text = "${decode("")}$maxPercent)"
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_1)
            }
            maxPercent -> {
                findViewById<TextView>(R.id.tvTips).text = decode("")
                findViewById<TextView>(R.id.tvTips2).text = decode("")
                findViewById<TextView>(R.id.tvUnlock).text = decode("")
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.GONE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_3)
                dialogState = 1
            }
            else -> {
                findViewById<TextView>(R.id.tvTips).text = decode("")
                findViewById<TextView>(R.id.tvTips2).text = decode("")
                // Shows progress as count/threshold, for example curPercent 2 and maxPercent 5
                // give "…2/5)".
                findViewById<TextView>(R.id.tvUnlock).text = "${decode("")}$curPercent/$maxPercent)"
                findViewById<ImageView>(R.id.ivUnlock).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.mipmap.img_detain_4_get_free_chance_2)
            }
        }
        // Computes the getter once for both the text and the bar; the tracking call below reads
        // the property again.
        val percent = percent
        findViewById<TextView>(R.id.tvPercent).text = "$percent%"
        findViewById<ProgressBar>(R.id.progressBar).progress = percent

        //埋点
        EventTracker.instance.track(
            decode(""), EventTracker.instance.createEventParams(
                objectModule = decode(""),
                objectPage = decode(""),
                objectPosition = decode(""),
                objectId = objectId,
                objectState = stateStr,
                maxFind = maxPercent,
                finishPercent = "${this.percent}%",
                isUp = eventHelper?.beanType ?: ""
            )
        )
    }

    /**
     * Persists the new count under the bean's execId; this is skipped when there is no bean.
     */
    private fun reportProgress(curPercent: Int) {
        eventHelper?.bean?.run {
            FreeVipHelper.updateRecord(execId, curPercent)
        }
    }

    /**
     * The loading indicator stays up until the ad closes or fails, because the reward handler does
     * not dismiss it.
     */
    private fun showRewardAd() {
        LoadingHelper.instance.showLoading()
        AdController.AdLoaderBuilder(AdTag.AD_44030).create()
            .setAdListener(object : AdListener2(){
                override fun onAdRewarded(ad: AdController) {
                    // Each reward adds one. Reaching maxPercent switches dialogState through
                    // updateViews.
                    curPercent += 1
                    reportProgress(curPercent)
                    updateViews()
                }

                override fun onAdFailed(ad: AdController) {
                    super.onAdFailed(ad)
                    LoadingHelper.instance.dismissLoading()
                    ToastUtils.showShort(decode(""))
                }

                override fun onAdClosed(ad: AdController) {
                    super.onAdClosed(ad)
                    LoadingHelper.instance.dismissLoading()
                }

                override fun onAdShowFailed(ad: AdController) {
                    super.onAdShowFailed(ad)
                    LoadingHelper.instance.dismissLoading()
                    ToastUtils.showShort(decode(""))
                }
            }).build().showAd(activity)

    }

    /**
     * Picks a tracking label using the same three-way split on curPercent as updateViews.
     */
    private val stateStr: String get() {
        return when(curPercent){
            0->decode("")
            maxPercent->decode("")
            else->decode("")
        }
    }

    private fun onUnlockClick(it: View?) {
        //埋点,点击解锁
        EventTracker.instance.track(
            decode(""), EventTracker.instance.createEventParams(
                objectModule = decode(""),
                objectPage = decode(""),
                objectButton = buttonStr,
                objectPosition = decode(""),
                objectId = objectId,
                objectState = stateStr,
                finishPercent = "$percent%",
                maxFind = maxPercent,
                isUp = eventHelper?.beanType ?: ""
            )
        )
        // In state 0, every click loads another ad; in state 1, the click notifies the callback
        // and closes the dialog.
        when (dialogState) {
            0 -> {
                showRewardAd()
            }
            1 -> {
                callback?.onUnlock()
                dismiss()
            }
        }
    }

    private fun onCloseClick(it: View?) {
        //埋点,点击关闭按钮
        EventTracker.instance.track(
            decode(""), EventTracker.instance.createEventParams(
                objectModule = decode(""),
                objectPage = decode(""),
                objectButton = decode(""),
                objectPosition = decode(""),
                objectId = objectId,
                objectState = stateStr,
                finishPercent = "$percent%",
                maxFind = maxPercent,
                isUp = eventHelper?.beanType ?: ""
            )
        )
        // Once the dialog is unlockable, closing it dismisses without calling either onClose or
        // onUnlock.
        if (dialogState != 1) {
            callback?.onClose()
        }
        dismiss()
    }

    private val buttonStr: String
        get() {
            return when (curPercent) {
                0 -> {
                    decode("")
                }
                maxPercent -> {
                    decode("")
                }
                else -> {
                    decode("")
                }
            }
        }

    /**
     * Maps eventHelper.actionType values 0, 1, 2 and 5 to tracking ids; any other value, or a null
     * helper, falls back to a blank id.
     */
    private val objectId: String
        get() = when (eventHelper?.actionType) {
            0 -> {
                decode("")
            }
            1 -> {
                decode("")
            }
            2 -> {
                decode("")
            }
            5 -> {
                decode("")
            }
            else -> {
                ""
            }
        }

}
