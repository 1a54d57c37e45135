/*
 * Drives the launch screen through a fixed chain of startup steps, then opens the next page and
 * finishes the launcher. Each step runs on the main thread as a handler message. It starts a
 * network or SDK request, and its callback posts the next message, so steps never overlap. The
 * order is: init, AB codes, main tab, ad switch, ad config, platform info, device info, ringtone
 * config, then the ad and navigation decision. Network steps post the next message on both success
 * and failure, so a failed request does not stop the launch. The `navigated` flag ensures only one
 * exit path starts an activity and finishes the launcher.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABEnum
import com.dalritro.pipi.wallpaper.base.ab.pipi.PiPiABManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager
import com.dalritro.pipi.wallpaper.widget.WidgetPopHelper
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.json.JSONObject
import unnamed.ActivityRouter
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import unnamed.AdListener2
import unnamed.ApiCallback
import unnamed.AnalyticsManager
import unnamed.AppInitializer
import unnamed.Callback2
import unnamed.DeepLinkHandler
import unnamed.ExperimentConfigManager
import unnamed.IntentHandler
import unnamed.InterstitialAdManager
import unnamed.JPushHelper
import unnamed.ReportManager
import unnamed.ReportSender2
import unnamed.SdkCore
import unnamed.SessionManager
import unnamed.StartupState
import unnamed.StateListener
import unnamed.StringCrypto
import unnamed.SwitchConfig2
import unnamed.SwitchListener
import unnamed.TabConfig
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WallpaperLaunchHelper
import unnamed.WidgetManager

/**
 * Holds the launcher activity for the whole startup chain. `start` must be called to begin, and
 * `release` drops any messages still queued.
 */
class LauncherPresenter(activity: MyLauncherActivity) {

    /**
     * Public and mutable. Every step reads this field when it runs, so reassigning it redirects
     * later steps to the new activity.
     */
    var activity: MyLauncherActivity = activity

    //处理主线程消息
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so every step and every UI call in the chain runs on the UI
        // thread. Each message code maps to one step.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                LaunchMessage.INIT.code -> initManagers()
                LaunchMessage.REQUEST_AB_CODE.code -> onAbCodeReady()
                // Both calls run in this order: the popups are considered before the main tab
                // request goes out.
                LaunchMessage.REQUEST_MAIN_TAB.code -> {
                    showLaunchPopups()
                    requestMainTabConfig()
                }
                LaunchMessage.REQUEST_AD_SWITCH.code -> requestAdSwitch()
                LaunchMessage.REQUEST_APP_CONFIG.code -> requestAdConfig()
                LaunchMessage.REQUEST_PLATFORM_INFO.code -> requestPlatformInfo()
                LaunchMessage.REQUEST_USER_INFO.code -> requestAbCodeThenRingtone()
                LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO.code -> requestVideoRingtoneConfig()
                // Pay info is reset just before the final decision, so `decideNextPage` starts
                // from a cleared state.
                LaunchMessage.EXECUTE_AD_AND_GO.code -> {
                    PayManager.resetPayInfo()
                    decideNextPage()
                }
            }
        }
    }

    /**
     * Sent as `REQUEST_USER_INFO`. The ringtone step is not posted when device info returns, but
     * only when the `WallpaperLaunchHelper` finish callback registered here fires.
     */
    private fun requestAbCodeThenRingtone() {
        UserStatusManager.loadDeviceInfo(object : UserStatusManager.ResultCallback {
            override fun onResult(code: Int) {
                Tag.logMessage(StringCrypto.decode("") + code)
                WallpaperLaunchHelper.setCallback(object : WallpaperLaunchHelper.FinishCallback {
                    override fun onFinish() {
                        sendMessage(LaunchMessage.REQUEST_VIDEO_RINGTONE_INFO)
                    }
                })
            }
        })
    }

    /**
     * Chooses between showing the splash ad and opening the launch VIP page. Earlier branches win,
     * and every branch ends in `goToNextScreen` or `openGrantVipForLaunch`. The interstitial load
     * starts first in every case.
     */
    private fun decideNextPage() {
        InterstitialAdManager.loadAd(activity)
        when {
            // VIP type one skips the splash ad and navigates at once.
            UserSettings.hasVipTypeOne() -> goToNextScreen()

            UserSettings.isLoggedIn() -> {
                showLaunchAd { goToNextScreen() }
            }

            // Example: the user is not ready, has a plain launch, is not VIP, and is in IAP mode.
            // The test is false || false || false || !(true), which is false, so the VIP page
            // opens. In single mode on the first day, the last term is !(false || false), which is
            // true, so the ad is shown. After the first day it is false again.
            StartupState.isReady() || !isPlainLaunch()
                    || UserSettings.isVipUser()
                    || !(UserSettings.isIapMode()
                    || (UserSettings.isSingleMode() && !UserSettings.isFirstDay())) -> {
                showLaunchAd { goToNextScreen() }
                return
            }

            else -> openGrantVipForLaunch()
        }
    }

    /**
     * Runs once from the `INIT` message. It does not post the next step itself. The
     * `SessionManager` callback continues the chain when it fires.
     */
    private fun initManagers() {
        MainActivityAdManage.setSkipNextAd(false)
        Widget4DynamicWallpaperManager.restoreWidgets(activity)
        AdFrequencyLimiter.reset()
        AnalyticsManager.init(activity.application)
        AppInitializer.init()
        JPushHelper.init(activity.applicationContext)

        IntentHandler.handleIntent(activity.intent)

        // A missing extra becomes a non-null default, so `TabConfig.setTab` never receives null.
        val extra = activity.getIntent().getStringExtra(StringCrypto.decode("")) ?: ""
        TabConfig.setTab(extra)

        SessionManager.setCallback(object : Callback2<Int> {
            override fun call(sessionCount: Int) {
                // Pay products load and the AB step is posted only after the privacy or feature
                // check reports done.
                checkPrivacyThen {
                    PayManager.loadSinglePayProducts()
                    sendMessage(LaunchMessage.REQUEST_AB_CODE)
                }
            }
        })

        // This listener only logs the state and info and does not affect the startup chain.
        SwitchConfig2.setCallback(object : SwitchListener {
            override fun onChanged(state: Int, info: String?) {
                Tag.logMessage(StringCrypto.decode("") + state + StringCrypto.decode("") + info)
            }
        })

        PiPiABManager.postAB(PiPiABEnum.All)
        NewAppWidgetManager.initialize(activity.applicationContext)
    }

    /**
     * Shows the `AD_11001` splash ad. `next` runs on close, on load failure, on show failure, and
     * on skip, so navigation still happens when no ad can be shown.
     */
    private fun showLaunchAd(next: () -> Unit) {
        AdController.AdLoaderBuilder(AdTag.AD_11001)
            .setCallback(object : AdListener2() {
                // Nothing in the shown code sets this to false, so every close calls `next`.
                var proceed = true
                override fun onAdClosed(el: AdController) {
                    if (proceed) next.invoke()
                }

                override fun onAdFailed(el: AdController) {
                    next.invoke()
                }

                override fun onAdShowFailed(el: AdController) {
                    next.invoke()
                }

                // The ad container is made visible only once an ad has loaded, and the ad is shown
                // inside the `flLaunch4Ad` frame.
                override fun onAdLoaded(el: AdController) {
                    val ac = AdContainer()
                    ac.setContainer(activity.findViewById<FrameLayout>(R.id.flLaunch4Ad))
                    activity.findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility = View.VISIBLE
                    el.showInAdView(activity, ac)
                }

                override fun onAdSkipped(el: AdController) {
                    next.invoke()
                }

                override fun onAdReady(el: AdController) {
                    super.onAdReady(el)
                }

            })
            .build()
            .showAd(activity)
    }

    /**
     * The next check is scheduled right after the request is sent, without waiting for its
     * response.
     */
    private fun requestAdSwitch() {
        ReportSender2().fetchAdSwitch(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(result: JSONObject?) {
                // A null result or missing bean counts as ads on. An `adOpenState` of 0 disables
                // ads, 1 enables them, and any other value leaves `AdManager` unchanged.
                val adBean: AdBean? = if (result == null) null
                else GsonUtils.fromJson<AdBean>(result.optString(StringCrypto.decode("")), AdBean::class.java)
                Tag.logInfo(StringCrypto.decode("") + (if (adBean == null) null else adBean.adOpenState))
                val adState = if (adBean == null) 1 else adBean.adOpenState
                when (adState) {
                    0 -> AdManager.disable()
                    1 -> AdManager.enable()
                }
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }

            override fun onFailure(error: JSONObject?) {
                Tag.logInfo(StringCrypto.decode(""))
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }
        })
        AdManager.scheduleNextCheck()
    }

    /**
     * The returned code is not used here. The callback only continues the chain to the main tab
     * step.
     */
    private fun onAbCodeReady() {
        ExperimentConfigManager.fetchCodes(object: Callback2<Int> {
            override fun call(abCode: Int) {
                sendMessage(LaunchMessage.REQUEST_MAIN_TAB)
            }
        })
    }

    /**
     * On success, `mainTab` is overwritten even with null, for example when the result is null. On
     * failure, the old value is kept.
     */
    private fun requestMainTabConfig() {
        ReportSender2().fetchMainTab(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(result: JSONObject?) {
                val mainTabBean: MainTabBean? = if (result == null) null
                else GsonUtils.fromJson<MainTabBean>(result.optString(StringCrypto.decode("")), MainTabBean::class.java)
                Tag.logMessage(StringCrypto.decode(""))
                UserStatusManager.mainTab = mainTabBean
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }

            override fun onFailure(error: JSONObject?) {
                Tag.logMessage(StringCrypto.decode(""))
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }
        })
    }

    /**
     * The last network step. Both outcomes post `EXECUTE_AD_AND_GO`, which leads to
     * `decideNextPage`.
     */
    private fun requestVideoRingtoneConfig() {
        ReportSender2().fetchVideoRingtone(object : ApiCallback.ApiResponseListener {
            override fun onFailure(error: JSONObject?) {
                Tag.logInfo(StringCrypto.decode(""))
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }

            override fun onSuccess(result: JSONObject?) {
                val bean: VideoRingtoneConfig? = if (result == null) null
                else GsonUtils.fromJson<VideoRingtoneConfig>(result.optString(StringCrypto.decode("")), VideoRingtoneConfig::class.java)
                // Only a parsed config is stored, so a null result keeps any ringtone config saved
                // earlier.
                if (bean != null) {
                    UserSettings.setRingtoneConfig(bean)
                }
                sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }
        })
    }

    /**
     * Passes the parsed config to `AdManager` even when it is null, then posts the platform info
     * step.
     */
    fun requestAdConfig() {
        ReportSender2().fetchAdConfig(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(result: JSONObject?) {
                Tag.logMessage(StringCrypto.decode("") + result)
                val config: InnerAdConfigBean? = if (result == null) null
                else GsonUtils.fromJson<InnerAdConfigBean>(result.optString(StringCrypto.decode("")), InnerAdConfigBean::class.java)
                AdManager.setAdConfig(config)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }

            override fun onFailure(error: JSONObject?) {
                Tag.logMessage(StringCrypto.decode("") + error)
                sendMessage(LaunchMessage.REQUEST_PLATFORM_INFO)
            }
        })
    }

    /**
     * The callback posted to `AdManager` is the only way the chain reaches the device-info step.
     */
    fun requestPlatformInfo() {
        AdManager.fetchPlatformInfo {
            sendMessage(LaunchMessage.REQUEST_USER_INFO)
        }
    }

    /**
     * `onDone` runs when the feature finishes, and also each time the state changes to false. It
     * can therefore run more than once if the SDK reports both.
     */
    fun checkPrivacyThen(onDone: () -> Unit) {
        SdkCore.startFeature(activity, object : StateListener {
            override fun onFinished() {
                onDone.invoke()
            }

            override fun onStateChanged(x: Boolean) {
                if(!x) onDone.invoke()
            }
        })
    }

    /**
     * Shared by `goToNextScreen` and `openGrantVipForLaunch`. Whichever runs first sets it, and
     * the other then returns without starting an activity.
     */
    private var navigated = false

    /**
     * Targets are checked in priority order: single-mode wallpaper detail, day recommend, push
     * click, deep link, widget route, and finally `MainActivity`. The launcher is finished after
     * any of them.
     */
    private fun goToNextScreen() {
        if (navigated) return
        navigated = true
        when {
            UserStatusManager.isSingleMode() && WallpaperLaunchHelper.hasWallpapers() -> WallpaperLaunchHelper.openDetail(
                activity
            )
            DayRecommendActivity.isDayRecommendIntent(activity.intent) -> DayRecommendActivity.start(activity, true)
            PushNotificationCustomManager.isPushIntent(activity.intent) -> PushNotificationCustomManager.handlePushClick(activity, activity.intent)
            DeepLinkHandler.isDeepLink(activity.intent) -> DeepLinkHandler.handleDeepLink(activity, activity.intent)
            WidgetManager.isWidgetIntent(activity.intent) -> {
                // The route is built from an int extra that defaults to 0 when absent.
                val route = ActivityRouter.buildRoute(activity, activity.intent.getIntExtra(StringCrypto.decode(""), 0))
                activity.startActivity(route)
            }
            else -> {
                // The boolean extra is copied from the launch intent onto the `MainActivity`
                // intent, and defaults to false.
                val extraFlag = activity.intent.getBooleanExtra(StringCrypto.decode(""), false)
                val i = Intent(activity, MainActivity::class.java)
                i.putExtra(StringCrypto.decode(""), extraFlag)
                activity.startActivity(i)
            }
        }
        activity.finish()
    }

    /**
     * Returns true when none of wallpapers, day recommend, push, or deep link apply. If any of
     * them applies, it returns true only for a widget intent. Example: a push intent that is not a
     * widget intent gives false.
     */
    private fun isPlainLaunch(): Boolean {
        if (!(WallpaperLaunchHelper.hasWallpapers()
                || DayRecommendActivity.isDayRecommendIntent(activity.intent)
                || PushNotificationCustomManager.isPushIntent(activity.intent)
                || DeepLinkHandler.isDeepLink(activity.intent))) {
            return true
        }
        return WidgetManager.isWidgetIntent(activity.intent)
    }

    /**
     * Marks the startup state done before finishing. On later launches `StartupState.isReady()`
     * then sends `decideNextPage` to the splash ad branch.
     */
    private fun openGrantVipForLaunch() {
        if (navigated) return
        navigated = true
        GrantVipForLaunchAct.start(activity, EventHelper().apply {
            fromPage = PageTag.LAUNCH.des
        })
        StartupState.markDone()
        activity.finish()
    }

    private fun openGrantVipActivity(activity: MyLauncherActivity) {
        try {
            val eventHelper = EventHelper()
            eventHelper.fromPage = StringCrypto.decode("")
            BaseVipActivity.eventHelper = eventHelper
            val i = Intent(activity, GrantVipAct::class.java)
            i.putExtra(StringCrypto.decode(""), true)
            activity.startActivity(i)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts an empty message whose `what` is the step's code, so the step runs later on the main
     * looper and not inside the current callback.
     */
    private fun sendMessage(message: LaunchMessage) {
        handler.sendEmptyMessage(message.code)
    }
    /**
     * Reports are flushed on every launch, but the widget popup appears only for a plain launch.
     */
    private fun showLaunchPopups() {
        ReportManager.flush()
        if (isPlainLaunch()) {
            WidgetPopHelper.show(activity)
        }
    }

    /**
     * Clears every queued step and callback on this handler. Call it when the launcher goes away
     * so no queued step runs afterwards.
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Entry point. It only queues `INIT`, so `initManagers` runs on the next main-loop pass.
     */
    fun start() {
        sendMessage(LaunchMessage.INIT)
    }

}
