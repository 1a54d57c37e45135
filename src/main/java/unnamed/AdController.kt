/*
 * Wraps one ad slot: a nested builder collects the slot's id, description, type, container,
 * listener and two flags, and build() hands them to a controller made through the private
 * constructor. showAd runs an eligibility check and, if it passes, creates an AdRequestManager
 * whose anonymous listener drives everything else. Each listener callback records a new state,
 * toggles the container's visibility, may update AdFrequencyLimiter and forwards to the caller's
 * AdListener2. With autoShow set, a successful load calls showInAdView at once; otherwise the
 * caller must call showInAdView after onAdLoaded.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag

/**
 * Instances are created only through AdLoaderBuilder.build, which fills the private fields after
 * construction.
 */
class AdController private constructor(private var adId: String, private var adDes: String, private var adType: AdType) {
    /**
     * Written only from the request listener's callbacks, so it reads INITIAL until the first
     * callback arrives and stays INITIAL when canShow rejects the ad.
     */
    var state: AdStateEnum = AdStateEnum.INITIAL
        private set
    private var autoShow: Boolean = false
    /**
     * When true, skips the frequency limiter and AdGate checks in canShow, but not the global ad
     * switch or the VIP check.
     */
    private var bypassLimit: Boolean = false
    /**
     * Null until showAd passes canShow; showInAdView does nothing while it is null.
     */
    private var loadedAd: AdRequestManager? = null
    private var adContainer: AdContainer? = null
    var extra: Any? = null
        private set
    private var callback: AdListener2? = null
    private val logTag: String = StringCrypto.decode("")

    /**
     * Empties the container's view group but leaves its visibility and the request manager
     * untouched.
     */
    fun clearContainer() {
        this.adContainer?.container?.removeAllViews()
    }

    /**
     * Checks run in a fixed order: the global switch and VIP status veto even a bypassed ad, and
     * only FULL and INSERT types go through the limiter and AdGate. Example: an INSERT ad while
     * AdFrequencyLimiter.isLimited() is true returns false, but the same ad built with
     * withBypassLimit returns true once the first two checks pass.
     */
    private fun canShow(): Boolean {
        if (!AdManager.shouldShowAd()){
            return false
        }
        if (UserSettings.hasVipTypeOne()) {
            return false
        }
        if (this.bypassLimit) {
            return true
        }
        // Other types, such as MOTIVATIONAL, are not limited here, though their shows are still
        // recorded in onAdShown.
        if (adType == AdType.FULL || adType == AdType.INSERT) {
            if (AdFrequencyLimiter.isLimited()) {
                Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                return false
            }
            if (AdGate.isBlocked) {
                Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                return false
            }
        }
        return true
    }

    /**
     * Each call builds a fresh AdRequestManager and replaces loadedAd; results arrive later
     * through the listener below.
     */
    fun showAd(callingActivity: Activity) {
        if (canShow()) {
            //展示广告时隐藏父容器
            adContainer?.container?.visibility = View.GONE
            // The container is hidden before the request and made visible again only in
            // onAdLoaded, so the slot stays hidden until an ad has loaded.
            this.loadedAd = AdRequestManager(callingActivity, AdRequest(this.adId), this.adContainer, object : AdListener4(){
                override fun onAdLoaded() {
                    state = AdStateEnum.LOADED
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    //更新父容器展示
                    adContainer?.container?.visibility = View.VISIBLE
                    callback?.onAdLoaded(this@AdController)
                    // autoShow is set by load() or withAutoShow; without it the caller must call
                    // showInAdView after onAdLoaded.
                    if (autoShow) {
                        showInAdView(callingActivity)
                    }
                }

                override fun onAdShown() {
                    state = AdStateEnum.SHOWED
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    //进行中间广告记数
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        // Shows of FULL, INSERT and MOTIVATIONAL ads are counted, although canShow
                        // consults the limiter only for FULL and INSERT.
                        AdFrequencyLimiter.recordShow(this@AdController.adId, this@AdController)
                    }
                    callback?.onAdShowed(this@AdController)
                }

                override fun onAdFailed(message: String) {
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    callback?.onAdFailed(this@AdController)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    //展示广告时恢复父容器隐藏
                    adContainer?.container?.visibility = View.GONE
                    callback?.onAdShowFailed(this@AdController)
                }

                // An error is handled like a show failure, with the same SHOW_FAILED state and the
                // same onAdShowFailed callback; the AdTagInfo argument is not used.
                override fun onAdError(ar: AdTagInfo?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    //展示广告时恢复父容器隐藏
                    adContainer?.container?.visibility = View.GONE
                    callback?.onAdShowFailed(this@AdController)
                }

                override fun onAdClosed() {
                    // Closing records a close in AdFrequencyLimiter for every ad type, while
                    // onAdFinish records one only for FULL ads.
                    state = AdStateEnum.CLOSE
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    //记录广告关闭
                    AdFrequencyLimiter.recordClose(this@AdController.adId)
                    //展示广告时恢复父容器隐藏
                    adContainer?.container?.visibility = View.GONE
                    callback?.onAdClosed(this@AdController)
                }

                override fun onAdFinish() {
                    state = AdStateEnum.FINISH
                    Tag.logMessage("$adDes${StringCrypto.decode("")}$adId${StringCrypto.decode("")}", logTag)
                    // Only FULL ads record a close on finish; other types record one only through
                    // onAdClosed.
                    if (adType == AdType.FULL) {
                        AdFrequencyLimiter.recordClose(this@AdController.adId)
                    }
                    callback?.onAdFinish(this@AdController)
                }
            })
            if (!TextUtils.isEmpty(this.loadedAd?.getPositionId())){
                this.loadedAd?.closeAndReset()
            }
        } else {
            // Rejection is reported as a load failure, with no request made and no state change.
            callback?.onAdFailed(this)
        }
    }

    // 调用方在建好之后再给容器、回调，或要求加载后就展示的写法
    fun setContainer(adContainer: AdContainer): AdController = apply { this.adContainer = adContainer }

    /**
     * These methods only forward to setContainer, setListener or load so callers can use different
     * names; each returns this for chaining.
     */
    fun attachContainer(adContainer: AdContainer): AdController = setContainer(adContainer)

    fun container(adContainer: AdContainer): AdController = setContainer(adContainer)

    fun setAdContainer(adContainer: AdContainer): AdController = setContainer(adContainer)

    fun setListener(callback: AdListener2): AdController = apply { this.callback = callback }

    fun setAdListener(callback: AdListener2): AdController = setListener(callback)

    /**
     * Only sets autoShow; nothing is requested until showAd or load(activity) runs.
     */
    fun load(): AdController = apply { autoShow = true }

    fun prepare(): AdController = load()

    fun createLoader(): AdController = load()

    fun build(): AdController = this

    /**
     * Unlike load(), this overload starts the request at once by delegating to showAd.
     */
    fun load(callingActivity: Activity) = showAd(callingActivity)

    /**
     * The optional adContainer is passed straight to the request manager's showAd.
     */
    fun showInAdView(callingActivity: Activity, adContainer: AdContainer? = null) {
        this.loadedAd?.showAd(callingActivity, adContainer)
    }
    /**
     * Settings can be given in any order; both flags default to false, and extra, container and
     * callback default to null.
     */
    class AdLoaderBuilder {
        private var adId: String
        private var adDes: String
        private var adType: AdType
        private var extra: Any? = null
        private var adContainer: AdContainer? = null
        private var callback: AdListener2? = null
        private var bypassLimit: Boolean = false
        private var autoShow: Boolean = false

        /**
         * Takes id, description and type from the AdTag's adCode, adDes and adType.
         */
        constructor(adTag: AdTag) {
            this.adId = adTag.adCode
            this.adDes = adTag.adDes
            this.adType = adTag.adType
        }

        constructor(adId: String, adDes: String, adType: AdType) {
            this.adId = adId
            this.adDes = adDes
            this.adType = adType
        }

        fun withExtra(extra: Any?): AdLoaderBuilder {
            this.extra = extra
            return this
        }

        fun withAdContainer(adContainer: AdContainer): AdLoaderBuilder {
            this.adContainer = adContainer
            return this
        }

        fun withCallback(callback: AdListener2): AdLoaderBuilder {
            this.callback = callback
            return this
        }

        fun withBypassLimit(): AdLoaderBuilder {
            this.bypassLimit = true
            return this
        }

        fun withAutoShow(): AdLoaderBuilder {
            this.autoShow = true
            return this
        }

        // 调用方对上面几项的叫法
        fun setPosition(position: Int): AdLoaderBuilder = withExtra(position)

        /**
         * The methods below are aliases: position calls store the Int as extra, container calls
         * forward to withAdContainer, listener calls to withCallback, and the no-argument ones to
         * withBypassLimit or withAutoShow as written, whatever their names suggest.
         */
        fun position(position: Int): AdLoaderBuilder = withExtra(position)

        fun setContainer(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun withContainer(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun setAdContainer(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun setLimiter(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun withLimit(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun load(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        fun setListener(callback: AdListener2): AdLoaderBuilder = withCallback(callback)

        fun withListener(callback: AdListener2): AdLoaderBuilder = withCallback(callback)

        fun setCallback(callback: AdListener2): AdLoaderBuilder = withCallback(callback)

        fun setAdListener(callback: AdListener2): AdLoaderBuilder = withCallback(callback)

        fun setAdListener2(callback: AdListener2): AdLoaderBuilder = withCallback(callback)

        fun bindContainer(adContainer: AdContainer): AdLoaderBuilder = withAdContainer(adContainer)

        /**
         * These four methods turn on bypassLimit.
         */
        fun preload(): AdLoaderBuilder = withBypassLimit()

        fun setOptions(): AdLoaderBuilder = withBypassLimit()

        fun withDescription(): AdLoaderBuilder = withBypassLimit()

        fun setFullScreen(): AdLoaderBuilder = withBypassLimit()

        /**
         * Every no-argument method from here to setPreload turns on autoShow.
         */
        fun enableCache(): AdLoaderBuilder = withAutoShow()

        fun applyDefaults(): AdLoaderBuilder = withAutoShow()

        fun loader(): AdLoaderBuilder = withAutoShow()

        fun withDefaults(): AdLoaderBuilder = withAutoShow()

        fun withDefaultConfig(): AdLoaderBuilder = withAutoShow()

        fun setDefaults(): AdLoaderBuilder = withAutoShow()

        fun prepare(): AdLoaderBuilder = withAutoShow()

        fun createAd(): AdLoaderBuilder = withAutoShow()

        fun create(): AdLoaderBuilder = withAutoShow()

        fun load(): AdLoaderBuilder = withAutoShow()

        fun setAdType(): AdLoaderBuilder = withAutoShow()

        fun withType(): AdLoaderBuilder = withAutoShow()

        fun setAutoLoad(): AdLoaderBuilder = withAutoShow()

        fun setPreload(): AdLoaderBuilder = withAutoShow()

        /**
         * Copies the current settings into a new controller on each call, so one builder can
         * produce several controllers with the same setup.
         */
        fun build(): AdController {
            val adLoader = AdController(this.adId, this.adDes, this.adType)
            adLoader.extra = this.extra
            adLoader.adContainer = this.adContainer
            adLoader.callback = this.callback
            adLoader.autoShow = autoShow
            adLoader.bypassLimit = bypassLimit
            return adLoader
        }

    }
}
