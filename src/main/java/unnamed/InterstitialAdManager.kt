/*
 * Keeps at most one interstitial ad controller, loads it on request and shows it later, relaying
 * its lifecycle to one shared listener. loadAd must come before showAd, because showAd only
 * displays an ad whose state is LOADED. Otherwise showAd reports FINISH and drops the controller,
 * so the next loadAd builds a new one. The listener is set by showAd, read by callbacks created at
 * load time, and cleared once the ad closes. Show and finish also post sticky tab switch events.
 */
package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import com.dalritro.pipi.wallpaper.main.MainActivity

object InterstitialAdManager {
    private var ad: AdController? = null
    var adListener: AdStateListener? = null

    /**
     * 加载广告
     */
    fun loadAd(activity: Activity) {
        // When ads are disabled nothing is built or loaded, so with no earlier controller a later
        // showAd just reports FINISH.
        if (!MainActivity.isAdDisabled()) {
            Tag.log(StringDecoder.decode(""))
            ad = AdController.AdLoaderBuilder(AdTag.AD_20002)
                .setListener(
                    object : AdListener2() {
                        override fun onAdClosed(adController: AdController) {
                            super.onAdClosed(adController)
                            adListener?.onStateChanged(AdStateEnum.CLOSE)
                            // Cleared after CLOSE so that later callbacks from this controller no
                            // longer reach the caller of showAd.
                            adListener = null
                        }

                        override fun onAdFailed(adController: AdController) {
                            super.onAdFailed(adController)
                            adListener?.onStateChanged(AdStateEnum.FINISH)
                        }

                        override fun onAdShowFailed(adController: AdController) {
                            super.onAdShowFailed(adController)
                            adListener?.onStateChanged(AdStateEnum.SHOW_FAILED)
                        }

                        override fun onAdShowed(adController: AdController) {
                            super.onAdShowed(adController)
                            EventBus.getDefault().postSticky(TabSwitchEvent(StringDecoder.decode(""), 0))
                        }

                        override fun onAdFinish(adController: AdController) {
                            super.onAdFinish(adController)
                            EventBus.getDefault().postSticky(TabSwitchEvent(StringDecoder.decode(""), 1))
                        }
                    }
                )
                .build()

            ad?.load(activity)
        }
    }

    fun showAd(activity: Activity, listener: AdStateListener?) {
        // Stored before the state check, so the FINISH report on the else branch reaches this same
        // listener.
        adListener = listener
        if (ad?.state == AdStateEnum.LOADED) {
            ad?.showAd(activity)
        } else {
            adListener?.onStateChanged(AdStateEnum.FINISH)
            ad = null
        }
    }
}
