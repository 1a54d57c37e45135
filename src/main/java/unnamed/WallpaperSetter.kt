/*
 * Applies a gravity wallpaper from an activity, first gating it behind a pay-or-reward step when
 * shouldShowAd allows. setWallpaperWithAd sends payment success straight to setGravityWallpaper
 * and payment failure to showRewardAd, whose ad-close handler applies the wallpaper only after the
 * ad finished. Applying checks whether the wallpaper is already active. If so, it stores pending
 * state in ElementRepository and reports success; otherwise startWallpaperService launches an
 * activity for result. showSetUpSuccessDialog repeats that check but shows a non-cancelable dialog
 * instead of the success callback.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.core.view.LandingService
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType

object WallpaperSetter {
    /**
     * 是否显示广告
     */
    private fun shouldShowAd(): Boolean {
        // True only when ads are enabled, the user holds none of the three VIP types, and either
        // group 288 matches or no free uses remain. A non-VIP user outside that group who still
        // has free uses skips the ad gate.
        return AdManager.shouldShowAd() && !UserSettings.hasVipTypeOne() && !UserSettings.hasVipTypeTwo()
                && !UserSettings.hasVipTypeThree() && (UserSettings.isGroupMatch(288) || !WallPaperModuleHelper.hasRemainingFreeUse())
    }

    /**
     * 设置壁纸（带广告）
     */
    fun setWallpaperWithAd(activity: Activity, landingBean: LandingBean, groupBean: LandingElementGroupBean, bigAdContainer: ViewGroup) {
        // The gated path hands the choice to checkPayAndShowVip: onSuccess applies the wallpaper
        // directly, and onFailure falls back to the rewarded ad.
        if (shouldShowAd()) {
            WallPaperModuleHelper.checkPayAndShowVip(activity, EventHelper().apply {
                bean = landingBean
                actionType = 8
                beanType = StringCrypto.decode("")
                fromPage = StringCrypto.decode("")
            }, object : ResultCallback2<Int, Int> {
                override fun onSuccess(t: Int) {
                    setGravityWallpaper(activity, landingBean, groupBean)
                }

                override fun onFailure(obj: Int) {
                    showRewardAd(activity, landingBean, groupBean, bigAdContainer)
                }
            })
        } else {
            setGravityWallpaper(activity, landingBean, groupBean)
        }
    }

    /**
     * 重力壁纸设置
     */
    private fun setGravityWallpaper(activity: Activity, landingBean: LandingBean, groupBean: LandingElementGroupBean) {
        // When already active, the pending path and landing bean are saved before the success
        // callback runs; otherwise nothing is saved here and the service is launched instead.
        if (ElementRepository.isWallpaperActive(activity.applicationContext)) {
            ElementRepository.persistPendingPath()
            ElementRepository.saveLandingBean()
            WallPaperModuleHelper.callBySetSuccessful(activity, SetSuccessScene.GRAVITY_WALLPAPER, landingBean, EventInfoProvider.getEventInfo(activity))
        } else {
            startWallpaperService(activity)
        }
    }

    /**
     * 显示激励广告
     */
    private fun showRewardAd(activity: Activity, landingBean: LandingBean, groupBean: LandingElementGroupBean, bigAdContainer: ViewGroup) {
        WallPaperModuleHelper.showSupportAuthorDialog(activity, EventHelper().apply {
            bean = landingBean
            actionType = 8
            fromPage = StringCrypto.decode("")
        }, object : ActionCallback {
            override fun onAction() {
                // The progress indicator shown here is dismissed only by onAdFailed or onAdFinish.
                UserStatusManager.showProgress(StringCrypto.decode(""), 1)
                // Each tap builds a new loader, and the container and listener are set before load
                // and showAd run on the same chain.
                AdController.AdLoaderBuilder(StringCrypto.decode(""), StringCrypto.decode(""), AdType.MOTIVATIONAL)
                    .build()
                    .attachContainer(AdContainer().apply { container = bigAdContainer })
                    .setListener(object : AdListener2() {
                        // Set only in onAdFinish, so closing the ad before it completes leaves
                        // this false and the wallpaper is not applied.
                        var rewarded = false
                        override fun onAdFailed(controller: AdController) {
                            UserStatusManager.dismissProgress()
                        }

                        override fun onAdFinish(controller: AdController) {
                            UserStatusManager.dismissProgress()
                            rewarded = true
                        }

                        override fun onAdClosed(controller: AdController) {
                            // The close event is tracked whether or not the reward was earned.
                            EventTracker.track(
                                StringCrypto.decode(""), EventTracker.buildEvent(
                                    StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    StringCrypto.decode("")
                                )
                            )
                            if (rewarded) setGravityWallpaper(activity, landingBean, groupBean)
                        }

                        override fun onAdShowed(controller: AdController) {
                            EventTracker.track(
                                StringCrypto.decode(""),
                                EventTracker.buildEvent(
                                    StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    source = StringCrypto.decode(""),
                                    position = StringCrypto.decode("")
                                )
                            )
                        }
                    })
                    .load()
                    .showAd(activity)
            }
        })
    }

    /**
     * 启动壁纸服务
     */
    fun startWallpaperService(activity: Activity) {
        AdDisplayHelper.showFullAdNoCallback(activity)
        val intent = Intent(StringCrypto.decode(""))
        // The extra carries a ComponentName pointing at LandingService within this application.
        intent.putExtra(
            StringCrypto.decode(""),
            ComponentName(activity.application, LandingService::class.java)
        )
        AdActivityTracker.setAdPending()
        // The outcome returns to the calling activity's result handler tagged with request code
        // 400.
        activity.startActivityForResult(
            intent,
            400
        )
    }

    /**
     * 显示设置成功的对话框
     */
    fun showSetUpSuccessDialog(activity: Activity) {
        // Same active check as setGravityWallpaper, but success shows a non-cancelable setup
        // dialog instead of calling callBySetSuccessful. If the wallpaper is still inactive, the
        // service launch repeats, including its full ad call.
        if (ElementRepository.isWallpaperActive(activity.applicationContext)) {
            ElementRepository.persistPendingPath()
            ElementRepository.saveLandingBean()
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .setDialog(
                    MakeWallpaperSetUpDialog(
                        activity,
                        SetUpDialogType.success,
                        null,
                        StringCrypto.decode("")
                    )
                )
                .show()
        } else {
            startWallpaperService(activity)
        }
    }
}
