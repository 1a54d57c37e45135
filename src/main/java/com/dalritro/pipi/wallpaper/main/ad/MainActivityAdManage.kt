/*
 * Decides whether to show an interstitial ad each time the main activity starts, and records
 * timing in preferences. Constructing the class registers it as a lifecycle observer, so only
 * `onStart` and `onDestroy` drive it. Both callbacks store the active time under a per-day key.
 * `onStart` then runs `maybeShowAd`, which checks the skip flag, VIP status, finishing state,
 * required active duration and minimum ad interval, in that order. When an ad is shown, its
 * listener stores the show timestamp used for the next interval check.
 */
package com.dalritro.pipi.wallpaper.main.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity

import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AppPrefs
import unnamed.CalendarSettings
import unnamed.UserSettings

class MainActivityAdManage(var hostActivity: MainActivity) : LifecycleObserver {

    init {
        // Registering here means creating an instance is enough to receive the lifecycle
        // callbacks.
        hostActivity.lifecycle.addObserver(this)
    }

    companion object {
        private var lastActiveTime: Long = 0L
        /**
         * Companion fields are shared by every instance, so they keep their values across activity
         * recreations.
         */
        private var skipNextAd = true

        fun getSkipNextAd(): Boolean {
            return skipNextAd
        }

        /**
         * Passing false makes the next `maybeShowAd` call return without an ad and reset the flag
         * to true, so only one call is suppressed.
         */
        fun setSkipNextAd(skipNextAd: Boolean) {
            this@Companion.skipNextAd = skipNextAd
        }

        /**
         * Resets the baseline, so the next todayTime record measures from this moment.
         */
        fun updateLastActiveTime() {
            lastActiveTime = System.currentTimeMillis()
        }
    }

    private fun getStoredTime(type: TimeType): Long {
        return if (TimeType.adStartTime == type) {
            AppPrefs.prefs().getLong(type.typeName, 0)
        } else {
            // The todayTime value is read from the dated key, not from `typeName`.
            AppPrefs.prefs().getLong(getTodayKey(), 0)
        }
    }

    /**
     * 获取当天时间的key
     */
    private fun getTodayKey(): String {
        val settings = CalendarSettings.instance
        // Refresh runs before the key is built so that the date and time parts are current.
        settings.refresh()
        return "${TimeType.todayTime}_${settings.dateKey}_${settings.timeKey}"
    }

    private fun recordTime(type: TimeType) {
        if (type == TimeType.todayTime) {
            // 记录当天的时间
            var timeNow = System.currentTimeMillis() - lastActiveTime
            AppPrefs.prefs().put(getTodayKey(), timeNow)
            lastActiveTime = System.currentTimeMillis()
        } else {
            // 记录当前时间
            AppPrefs.prefs().put(type.typeName, System.currentTimeMillis())
        }
    }

    private fun maybeShowAd() {
        Tag.instance.logTag("")
        if (!skipNextAd) {
            skipNextAd = true
            return
        }
        if (UserSettings.hasVipTypeOne()) {
            return
        }
        if (hostActivity.isFinishing) {
            return
        }

        val adConfig = AdManager.instance.getAdConfig()
        val userActiveDuration = getStoredTime(TimeType.todayTime)
        // The config value is in seconds and defaults to 30. For example, 45 becomes 45000 ms, and
        // a stored duration of 40000 ms returns early.
        var needActiveDuration =
            ((if (adConfig == null) null else if (AdManager.instance.isInSpecialChannel()) adConfig.specialUserActiveDuration else adConfig.userActiveDuration)
                ?: 30) * 1000 //默认 30秒
        if (userActiveDuration < needActiveDuration) {    // 活跃时间判断
            return
        }

        val adNextTime = getStoredTime(TimeType.adStartTime)
        var needPop =
            ((if (adConfig == null) null else if (AdManager.instance.isInSpecialChannel()) adConfig.specialMainActivtyAdInterval else adConfig.mainActivtyAdInterval)
                ?: 30) * 1000
        // A stored value of 0 means no ad has been recorded yet, so the interval check passes.
        // With a 30 s interval and an ad shown 20000 ms ago, this returns.
        if (System.currentTimeMillis() - adNextTime < needPop && adNextTime != 0L) {    // 广告弹窗间隔时间判断
            return
        }

        val ad = AdController.AdLoaderBuilder(AdTag.AD_22016)
            .withDescription()
            .withType()
            .withContainer(AdContainer())
            .withListener(object : AdListener2() {
                override fun onAdShowed(controller: AdController) {
                    // The timestamp is recorded only when the ad actually shows, so failed loads
                    // do not restart the interval.
                    recordTime(TimeType.adStartTime)
                }
            })
            .build()
        ad.showAd(hostActivity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        Tag.instance.logDebug("")
        recordTime(TimeType.todayTime)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Tag.instance.logDebug("")
        // Recording comes before `maybeShowAd` so the duration check reads the freshly stored
        // value.
        recordTime(TimeType.todayTime)
        maybeShowAd()
    }
}
