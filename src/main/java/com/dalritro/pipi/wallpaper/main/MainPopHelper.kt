/*
 * Decides what the main screen shows at launch: a reward ad, a one-time subject guide, a random
 * interstitial, and a chain of ring-tone membership dialogs. The reward ad waits on two flags:
 * adReady, set by onAdReady, and guideReady, set by enableAdPopup. Either call can come first, and
 * the ad is tried only once both are true. In the membership chain, the KuYinDialog result picks a
 * success, failure or opened dialog. On success, the VIP days are fetched first, and closing that
 * dialog opens the guide dialog.
 */
package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideWallpaperSubjectDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.ky.KyOrderBean
import com.dalritro.pipi.wallpaper.ky.KyVipBean
import com.dalritro.pipi.wallpaper.ky.dialog.KYFailDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYGuideDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYOpenedDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYSuccessDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KuYinDialog
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import org.json.JSONObject
import unnamed.AdController
import unnamed.ApiCallback
import unnamed.AdRequestEvent
import unnamed.DialogBuilder
import unnamed.IaaConfig
import unnamed.InterstitialAdManager
import unnamed.KyStatusManager
import unnamed.ReportSender2
import unnamed.ResultCallback
import unnamed.StringCrypto
import unnamed.SubjectStyle
import unnamed.AdStateListener
import unnamed.UserStatusManager

class MainPopHelper(var activity: MainActivity) {

    /**
     * Set by enableAdPopup once launch popups are done or skipped; nothing here clears it.
     */
    var guideReady = false
    /**
     * Set by onAdReady; nothing here clears it, so later calls of either entry point try the ad
     * again.
     */
    var adReady = false
    fun maybeShowInsertAd() {
        // Only runs while this activity is on top, so an activity in the background never shows
        // the interstitial.
        if (BaseActivity.getTopActivity() == activity) {
            val config = AdManager.getAdConfig()
            val threshold = config?.queryIndexShowProbability ?: 50
            // Show the interstitial with the configured probability (percent)
            val rand = (Math.random() * 100).toInt()
            Tag.log(StringCrypto.decode("") + rand + StringCrypto.decode("") + threshold)
            // rand is 0 to 99, so with the default threshold of 50 the values 0 to 49 show the ad,
            // 50 times in 100. A threshold of 0 never shows it, and 100 or more always does.
            if (rand < threshold) {
                AdController.AdLoaderBuilder(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    AdType.INSERT
                ).applyDefaults().build().showAd(activity)
            }
        }
    }

    fun showPopupsOnLaunch() {
        // When IAA mode is active and enabled, or canShowPopup() is false, no guide is shown and
        // the ad gate opens at once.
        if ((UserStatusManager.isIaaMode() && IaaConfig.isEnabled()) || !canShowPopup()) {
            enableAdPopup()
            return
        }
        try {
            // The guide needs all of these: the first fragment is a MainFragment, the user is not
            // logged in, the launch count is exactly 2, and isNotGroup(316) is true. If any fails,
            // the gate opens with no guide.
            if (activity.fragments[0] !is MainFragment || UserStatusManager.isLoggedIn() || UserStatusManager.getLaunchCount() != 2 || !UserStatusManager.isNotGroup(
                    316
                )
            ) {
                enableAdPopup()
                return
            }
            DialogBuilder.PopupBuilder(activity)
                .setStyle(SubjectStyle())
                .setBackgroundColor(Color.parseColor(StringCrypto.decode("")))
                .setDialog(
                    GuideWallpaperSubjectDialog(activity,
                        object : GuideWallpaperSubjectDialog.DismissCallback {
                            // Dismissing the guide opens the ad gate, so the ad never overlaps the
                            // guide.
                            override fun close() {
                                enableAdPopup()
                            }
                        })
                )
                .show()
            // Returns early so the trailing enableAdPopup does not run while the guide is up; its
            // close callback does that instead.
            return
        } catch (ignore: Exception) {
        }
        // Reached only when a check throws, for example indexing an empty fragment list, so the ad
        // gate still opens.
        enableAdPopup()
    }

    private fun queryKyOrder() {
        ReportSender2()
            .query(object : ApiCallback.ApiResponseListener {
                override fun onFailure(json: JSONObject?) {
                }

                override fun onSuccess(json: JSONObject?) {
                    val order = json?.let {
                        GsonUtils.fromJson(it.optString(StringCrypto.decode("")),
                            KyOrderBean::class.java)
                    }
                    // A null body or null bean also passes, because null != 1. Only a status of
                    // exactly 1 skips the dialog.
                    if (order?.orderStatus != 1) {
                        Tag.log(StringCrypto.decode("") + order?.orderStatus)
                        showKuYinDialog()
                    }
                }
            })
    }

    fun onAdReady() {
        adReady = true
        tryShowRewardAd()
    }

    private fun canShowPopup(): Boolean {
        return false
    }
    private fun enableAdPopup() {
        guideReady = true
        tryShowRewardAd()
    }

    private fun tryShowRewardAd() {
        Tag.log(StringCrypto.decode("") + adReady + StringCrypto.decode("") + guideReady + " ")
        // Even with both flags set, VIP users and users who are due a new-user gift prompt get no
        // ad.
        if (adReady && guideReady && !UserStatusManager.isVipUser() && !NewUserGiftManage.shouldPromptGift()) {
            InterstitialAdManager.showAd(activity, object : AdStateListener {
                override fun onStateChanged(ase: AdStateEnum) {
                    when (ase) {
                        // A failed show, a finished ad and a closed ad are all treated as a
                        // dismissal; other states are ignored.
                        AdStateEnum.SHOW_FAILED, AdStateEnum.FINISH, AdStateEnum.CLOSE -> {
                            onPopupDismissed()
                        }
                        else -> {
                        }
                    }

                }
            })
        }
    }

    private fun showGuideDialog() {
        // The guide is shown only while the activity is started and on the main fragment. The
        // pager jumps to page 0 without animation so the guide sits over the first page.
        if (activity.isStarted && activity.fragments[0] is MainFragment) {
            activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .setDialog(KYGuideDialog(activity))
                .show()
        }
    }

    fun onPageSelected(kn: AdRequestEvent) {
        if (kn.page == PageTag.MAIN.info) {
            Tag.log(StringCrypto.decode(""))
        }
    }

    fun onPopupDismissed() {
    }

    private fun fetchKyVip(callback: (Int) -> Unit) {
        // The user is synced before the VIP query. Both callbacks dismiss the progress indicator,
        // so it is cleared on success and on failure.
        UserStatusManager.syncUser(activity = activity)
        ReportSender2().queryVip(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                UserStatusManager.dismissProgress(activity)
                UserStatusManager.refreshUserInfo()
                val vip = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringCrypto.decode("")),
                        KyVipBean::class.java
                    )
                }
                // A missing body or missing day field counts as 0 days, and then the callback does
                // not run, so no success dialog appears.
                val day = vip?.day ?: 0
                if (day > 0) {
                    callback(day)
                }
            }

            override fun onFailure(json: JSONObject?) {
                UserStatusManager.dismissProgress(activity)

            }
        })
    }

    private fun showKuYinDialog() {
        Tag.log(StringCrypto.decode("") + UserStatusManager.isFirstDay() + StringCrypto.decode("") + KyStatusManager.isAvailable())
        // The membership dialog is skipped on the user's first day and when the ring-tone status
        // is already available.
        if (UserStatusManager.isFirstDay() || KyStatusManager.isAvailable()) {
            return
        }
        DialogBuilder.PopupBuilder(activity)
            .setDialog(
                KuYinDialog(activity,
                    object : ResultCallback {
                        // The three outcomes map one to one to the success, failure and
                        // already-opened dialogs.
                        override fun success() {
                            showKySuccessDialog()
                        }

                        override fun fail() {
                            showKyFailDialog()
                        }

                        override fun cancel() {
                            showOpenedDialog()
                        }
                    })
            )
            .show()
    }

    private fun showKySuccessDialog() {
        // The success dialog appears only after the VIP query returns a positive day count, which
        // is shown as dayNum. Closing it leads to the guide dialog.
        fetchKyVip { day ->
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .setDialog(KYSuccessDialog(activity) {
                    showGuideDialog()
                }.apply { dayNum = day })
                .show()
        }
    }

    private fun showKyFailDialog() {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .setDialog(
                KYFailDialog(activity) {

                }
            )
            .show()
    }

    private fun showOpenedDialog() {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .setDialog(
                KYOpenedDialog(activity) {

                }
            )
            .show()
    }

}
