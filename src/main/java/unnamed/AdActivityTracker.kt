/*
 * Counts started activities to tell when the app goes to the background and comes back, and may
 * show a full-screen ad on return. When the count drops to zero, scheduleAdCheck posts a delayed
 * message; if the app stays away for delayMillis and adPending is not set, that message sets
 * pendingAdShow. The next onActivityStarted while waitingForAdReturn runs handleActivityVisible,
 * which shows the ad, posts PopDismissEvent, or just clears the flags. Other code calls
 * setAdPending before leaving the app on purpose, such as for the wallpaper picker, so that return
 * shows nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.jpush.android.api.JPushInterface

import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.MainBodyType
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.recommend.popular.PopularRecommendActivity

import org.greenrobot.eventbus.EventBus

object AdActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; zero or below means no
     * activity of the app is started.
     */
    private var startedActivityCount = 0
    /**
     * Set when the app goes to the background and cleared on the first visible activity after
     * that; while it is true, the ad callbacks do not post DialogDismissEvent.
     */
    private var waitingForAdReturn = false
    /**
     * Set by the delayed check once the app stayed in the background long enough, and consumed by
     * handleActivityVisible.
     */
    private var pendingAdShow = false
    /**
     * Background time in milliseconds that a return must exceed before it can show an ad.
     */
    private var delayMillis = 5000L
    /**
     * While true, the delayed check sets nothing and the next return only clears the flags.
     */
    private var adPending = false

    private const val MSG_CHECK_AD = 65537
    /**
     * Runs on the main looper, so the flags are read and written on the same thread as the
     * lifecycle callbacks.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_CHECK_AD) {
                if (!adPending) {
                    setPendingAdShow(true)
                    Tag.logTag(StringCrypto.decode(""))
                }
            }
        }
    }

    private fun scheduleAdCheck(activity: Activity) {
        waitingForAdReturn = true
        Tag.logTag(StringCrypto.decode(""))
        // Drops any earlier check so only one delayed message is pending at a time.
        handler.removeCallbacksAndMessages(null)
        // Example: with the default 5000 ms, a return after 3 s cancels this message in
        // handleActivityVisible before it fires, so no ad; a return after 6 s finds pendingAdShow
        // already true.
        handler.sendEmptyMessageDelayed(MSG_CHECK_AD, delayMillis)
    }

    private fun isTargetActivity(activity: Activity?): Boolean {
        // Matches the activity's class name against a name from StringCrypto.decode and also
        // requires a logged-in user.
        return activity?.javaClass?.name == StringCrypto.decode("") && LoginManager.getInstance()
            .isLoggedIn()
    }

    /**
     * Runs on the first start after the app went to the background. With adPending set it only
     * clears the flags; otherwise the activity must be in BaseActivity's stack and in immersive
     * mode, and PopularRecommendActivity must not be both visible and loaded, before the badge is
     * cleared and the ad or PopDismissEvent follows.
     */
    private fun handleActivityVisible(activity: Activity) {
        waitingForAdReturn = false
        Tag.logTag("${StringCrypto.decode("")}${activity.localClassName}")
        // Cancelling here means a return before delayMillis leaves pendingAdShow false.
        handler.removeCallbacksAndMessages(null)

        if (!adPending) {
            // Returns without clearing adPending or pendingAdShow, so they carry over to a later
            // return.
            if (!isInStack(activity)) return
            if (!isAdAllowed(activity)) {
                resetAdFlags()
                return
            }
            if (isMainActivity(activity)) {
                Tag.logTag(StringCrypto.decode(""))
                // Clears MainActivityAdManage's skip flag whenever the return lands on
                // MainActivity.
                MainActivityAdManage.setSkipNextAd(false)
            }
            if (PopularRecommendActivity.visible && PopularRecommendActivity.loaded) {
                resetAdFlags()
                return
            }
            // Clears the app icon badge on every return that gets this far, whether or not an ad
            // is shown.
            JPushInterface.setBadgeNumber(activity.applicationContext, 0)
            if (pendingAdShow) {
                // Flags are cleared before the ad is requested, so the same return cannot start a
                // second ad.
                resetAdFlags()
                Tag.logTag(StringCrypto.decode(""))
                showFullScreenAd(activity)
            } else {
                postMainEvent()
            }
        } else {
            resetAdFlags()
        }
    }

    private fun resetAdFlags() {
        adPending = false
        pendingAdShow = false
    }

    private fun isMainActivity(activity: Activity): Boolean {
        return activity::class.java.name == MainActivity::class.java.name
    }

    /**
     * Compares by localClassName, so any instance of the same activity class in the stack counts.
     */
    private fun isInStack(activity: Activity): Boolean {
        return BaseActivity.getActivities()
            .any { it.localClassName == activity.localClassName }

    }

    /**
     * Requests a full-screen ad; once it shows, a full-screen layout is added to the activity's
     * decor view and the ad is drawn into its flAdRoot frame. Failure, skip and close remove that
     * layout again, and loading releases AdGate so registered popups stop blocking ads.
     */
    private fun showFullScreenAd(activity: Activity) {
        var container: ViewGroup? = null
        var adView: View? = null
        AdController.AdLoaderBuilder(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            AdType.FULL
        )
            .withCallback(object : AdListener2() {
                override fun onAdShowed(adController: AdController) {
                    try {
                        // Stored in the enclosing locals so the failure, close and skip callbacks
                        // remove this same view.
                        container = activity.window.decorView as ViewGroup
                        val inflater = LayoutInflater.from(activity)
                        adView = inflater.inflate(R.layout.layout_ad_full_screen, null)
                        container?.addView(
                            adView, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        adController.showInAdView(
                            activity, AdContainer().apply {
                                this.container = adView?.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAdRoot)
                            }
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onAdFailed(adController: AdController) {
                    container?.removeView(adView)
                    if (!isWaitingForAdReturn()) EventBus.getDefault().post(DialogDismissEvent())
                }

                override fun onAdLoaded(adController: AdController) {
                    AdGate.release()
                }

                override fun onAdDismissed(adController: AdController) {
                    if (!isWaitingForAdReturn()) EventBus.getDefault().post(DialogDismissEvent())
                    postMainEvent()
                }

                override fun onAdClosed(adController: AdController) {
                    container?.removeView(adView)
                    if (!isWaitingForAdReturn()) EventBus.getDefault().post(DialogDismissEvent())
                    postMainEvent()
                }

                override fun onAdSkipped(adController: AdController) {
                    container?.removeView(adView)
                    if (!isWaitingForAdReturn()) EventBus.getDefault().post(DialogDismissEvent())
                }
            }).build()
            .showAd(activity)
    }

    private fun postMainEvent() {
        // Posts PopDismissEvent only when MainActivity is on top; on any other screen nothing is
        // posted.
        val topActivity = BaseActivity.getTopActivity()
        if (topActivity is MainActivity) EventBus.getDefault().post(PopDismissEvent())
    }


    private fun isAdAllowed(activity: Activity): Boolean {
        // Only BaseActivity subclasses with immersive mode on qualify; any other activity gives
        // false.
        return (activity as? BaseActivity)?.isImmersiveEnabled() ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Counts the start first, then, if the app was in the background, decides on the ad for
        // this activity.
        startedActivityCount++
        Tag.logTag("${StringCrypto.decode("")}${activity.localClassName}")
        if (waitingForAdReturn) {
            handleActivityVisible(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // When activity A starts B, B's onStart comes before A's onStop, so the count goes 1, 2, 1
        // and never hits zero while moving inside the app.
        startedActivityCount--
        Tag.logTag("${StringCrypto.decode("")}${activity.localClassName}")
        // No started activity left: the app went to the background
        if (startedActivityCount <= 0) {
            scheduleAdCheck(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying that activity while logged in resets the main body type in UserSettings to
        // COMPANY.
        if (isTargetActivity(activity)) {
            UserSettings.setBodyType(MainBodyType.COMPANY)
        }
    }

    fun setDelayMillis(delayMillis: Long) {
        // Affects only checks scheduled after this call; a message already posted keeps its old
        // delay.
        this.delayMillis = delayMillis
    }

    fun getDelayMillis(): Long {
        return delayMillis
    }

    fun getStartedActivityCount(): Int {
        return startedActivityCount
    }

    fun isWaitingForAdReturn(): Boolean {
        return waitingForAdReturn
    }

    fun isPendingAdShow(): Boolean {
        return pendingAdShow
    }

    fun setPendingAdShow(pendingAdShow: Boolean) {
        this.pendingAdShow = pendingAdShow
    }

    fun setAdPending() {
        this.adPending = true
    }

    fun setStartedActivityCount(count: Int) {
        // Writes the count directly without scheduling or cancelling a check.
        this.startedActivityCount = count
    }

    fun setWaitingForAdReturn(waiting: Boolean) {
        waitingForAdReturn = waiting
    }

}
