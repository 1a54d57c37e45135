/*
 * Holds app-wide user and session state in one Kotlin object. Some state lives only in memory: app
 * mode, body type, ad readiness, ringtone config, home insert tag and main tab. Other values are
 * kept through SPUtils: the serialized user info, the config JSON, the onboarding flag and the
 * launch count. loadDeviceInfo and fetchUserInfo each parse one field of a server response with
 * GsonUtils, store the result and report 1 or 0 through ResultCallback; loadDeviceInfo also posts
 * an EventBus event. Most user checks parse the stored user info again on every call, so they
 * reflect the last saveUserInfo. The object also adds and removes a progress overlay on an
 * activity's decor view, builds the common request JSON and picks strings by channel and flavor,
 * and many members are aliases forwarding to others.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.prirara.mfmmbz.R
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.base.AppMode
import com.dalritro.pipi.wallpaper.base.AppStyle
import com.dalritro.pipi.wallpaper.base.MainBodyType
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.DeviceInfo
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.HomeInsertTagBean
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 用户信息、主体/模式状态、广告就绪标志以及页面进度提示。
 */
object UserStatusManager {

    /** canUseFeature 中是否先检查 isCompanyLoggedIn */
    private val companyCheckEnabled: Boolean = true

    /** 外部回调接口 */
    interface ResultCallback {
        /** 0 失败 1 成功 */
        fun onResult(result: Int)
    }

    /**
     * Defaults to IAA until setAppMode is called, and nothing here stores it to preferences, so a
     * new process starts in IAA again; isIaaMode and isIapMode both compare against it.
     */
    private var appMode: AppMode = AppMode.IAA
    /**
     * Defaults to COMPANY, so isCompanyBody is true and isPersonalBody is false until setBodyType
     * changes it.
     */
    private var bodyType: MainBodyType = MainBodyType.COMPANY
    /**
     * In-memory cache filled by setUserConfig or lazily by loadUserConfig from preferences;
     * nothing here writes it back to preferences.
     */
    private var userConfig: UriRequest? = null
    /**
     * Replaced by fetchUserInfo on success or by setHomeInsertTag.
     */
    private var homeInsertTag: HomeInsertTagBean? = null
    /** 标志位在 SharedPreferences 中的 key */
    var storedToken: String = StringCrypto.decode("")
    /**
     * Starts false in each process; only setAdsReady(false) can clear it after markAdsReady.
     */
    private var adsReady: Boolean = false
    /**
     * Starts as a fresh default instance, so getRingtoneConfig never returns null.
     */
    private var ringtoneConfig: VideoRingtoneConfig = VideoRingtoneConfig()
    /**
     * When null, isControlAppStyle returns true and getAppStyle returns NATURAL_MODE, so
     * isNatureStyle returns true.
     */
    var mainTab: MainTabBean? = null

    /** 主 tab 配置让 app 按自然量样式显示（没有配置时也按自然量样式） */
    fun isNatureStyle(): Boolean = isControlAppStyle() && getAppStyle() == AppStyle.NATURAL_MODE

    /**
     * A present tab with controlAppStyle false makes isNatureStyle false whatever its
     * naturalStatus is.
     */
    private fun isControlAppStyle(): Boolean {
        val bean = mainTab
        return bean?.controlAppStyle ?: true
    }

    /**
     * NO_NATURAL_MODE only when a tab is present and its naturalStatus is false; a null tab counts
     * as natural.
     */
    private fun getAppStyle(): AppStyle {
        val bean = mainTab
        return if (bean != null && !bean.naturalStatus) AppStyle.NO_NATURAL_MODE else AppStyle.NATURAL_MODE
    }

    fun setAdsReady(value: Boolean) { adsReady = value }

    /**
     * isAdsReady and hasAdsReady read the same field and always agree.
     */
    fun isAdsReady(): Boolean = adsReady

    fun hasAdsReady(): Boolean = adsReady

    fun markAdsReady() {
        adsReady = true
    }

    /**
     * Overwrites the whole stored JSON. getUserInfo and every check built on it (sex, firstDay,
     * VIP types, skin AB, slide ads) read this value.
     */
    fun saveUserInfo(info: DevicesUserInfo) {
        val json = GsonUtils.toJson(info)
        SPUtils.getInstance().put(StringCrypto.decode(""), json)
    }

    /**
     * Needs both the toggle enabled and an exact flavor match; isCompanyLoggedIn evaluates the
     * same expression.
     */
    fun isCompanyAccount(): Boolean {
        return FeatureToggle.isEnabled() && AppConfig.getFlavor() == StringCrypto.decode("")
    }

    /**
     * A missing or empty string yields null. Otherwise a new object is parsed on each call, so
     * edits to the returned object are not kept unless it is passed to saveUserInfo.
     */
    fun getUserInfo(): DevicesUserInfo? {
        val json = SPUtils.getInstance().getString(StringCrypto.decode(""))
        return if (TextUtils.isEmpty(json)) null else GsonUtils.fromJson(json, DevicesUserInfo::class.java)
    }

    fun isIaaMode(): Boolean = appMode == AppMode.IAA

    fun isIapMode(): Boolean = appMode == AppMode.IAP

    fun hasUserConfig(): Boolean = userConfig != null

    fun getUserConfig(): UriRequest? = userConfig

    /**
     * Passing null clears the cache, so the next loadUserConfig reads preferences again.
     */
    fun setUserConfig(config: UriRequest?) {
        userConfig = config
    }

    /**
     * Returns an empty string when userConfig, its config or the query is null; it reads only the
     * cache and never calls loadUserConfig.
     */
    fun getConfigUri(): String {
        return userConfig?.config?.query ?: ""
    }

    /**
     * Compares the switch value for value against a fixed string; true only on exact equality.
     * isGroupMatched does the same against its own string.
     */
    fun isNotGroup(value: Int): Boolean {
        return StringCrypto.decode("") == SwitchConfig2.getSwitchValue(value)
    }

    fun isGroupMatched(value: Int): Boolean {
        return StringCrypto.decode("") == SwitchConfig2.getSwitchValue(value)
    }

    /** 打日志记下重启的原因，再重启 */
    fun restartApp(reason: String, context: Activity) {
        // The reason is logged before the interstitial is requested.
        Tag.log(reason)
        restartApp(context)
    }

    /**
     * 回调结束后关闭所有页面并重新打开启动页。
     */
    fun restartApp(activity: Activity) {
        // Finishing and relaunching happen only inside onClose, so the restart waits until the
        // interstitial is closed.
        SdkCore.showInterstitial(activity, object : InterstitialCallback {
            override fun onClose() {
                // Every open activity is finished first, then the launcher is started from the
                // activity that was passed in.
                ActivityUtils.finishAllActivities()
                val intent = Intent(activity, MyLauncherActivity::class.java)
                activity.startActivity(intent)
            }

            override fun onFailed(code: Int) {
            }
        })
    }

    /**
     * Returns false until markOnboarded has written true under storedToken.
     */
    fun isOnboarded(): Boolean {
        val sp = SPUtils.getInstance()
        return sp.getBoolean(storedToken, false)
    }

    fun markOnboarded() {
        SPUtils.getInstance().put(storedToken, true)
    }

    /**
     * A cached value is returned without touching preferences. Otherwise the stored JSON is
     * parsed, cached and returned. When nothing is stored the method returns null and the cache
     * stays null, so the next call reads preferences again.
     */
    fun loadUserConfig(): UriRequest? {
        userConfig?.let { return it }
        val json = SPUtils.getInstance().getString(StringCrypto.decode(""))
        if (!TextUtils.isEmpty(json)) {
            userConfig = GsonUtils.fromJson(json, UriRequest::class.java)
            return userConfig
        }
        return null
    }

    fun isPersonalBody(): Boolean = bodyType == MainBodyType.PERSONAL

    fun isCompanyBody(): Boolean = bodyType == MainBodyType.COMPANY

    fun getBodyType(): MainBodyType = bodyType

    fun setBodyType(type: MainBodyType) {
        bodyType = type
    }

    fun getAppMode(): AppMode = appMode

    fun setAppMode(mode: AppMode) {
        appMode = mode
    }

    /** 按主体与渠道判断功能是否可用 */
    fun canUseFeature(): Boolean {
        // Checks run in order, and the first true check wins. isLoggedIn is the toggle itself, and
        // the two company checks also require it, so with the toggle disabled every branch fails
        // and the result is false. Example: toggle on, flavor not matching, channel equal to the
        // first listed string gives true through the third check.
        if (companyCheckEnabled && isCompanyLoggedIn()) return true
        if (isCompanyAccount()) return true
        val ch = AppConfig
        if (ch.getChannel() == StringCrypto.decode("") && isLoggedIn()) return true
        if (ch.getChannel() == StringCrypto.decode("") && isLoggedIn()) return true
        if (ch.getChannel() == StringCrypto.decode("") && isCompanyLoggedIn()) return true
        return false
    }

    /**
     * True when the stored VIP list holds any entry whose vipType is 1, 2 or 3. Example: a list
     * with a single vipType 2 entry fails the type 1 and type 3 checks and passes through
     * hasVipTypeTwo. Each check parses the stored user info again.
     */
    fun isVipUser(): Boolean {
        return hasVipTypeOne() || hasVipTypeThree() || hasVipTypeTwo()
    }

    /** 当天的计数加 [count]（DailyCountStore 按天记） */
    fun increaseCount(key: String, count: Int) {
        // A count of zero or less records nothing; a count of 3 calls recordPop three times.
        repeat(count) { DailyCountStore.recordPop(key) }
    }

    /** 已记录的启动次数 */
    fun getLaunchCount(): Int {
        return SPUtils.getInstance().getInt(StringCrypto.decode(""), 0)
    }

    /** 启动次数加一，打日志后保存 */
    fun increaseLaunchCount() {
        // A missing value reads as 0, so the first call stores 1, the value isSingleMode looks
        // for.
        val count = SPUtils.getInstance().getInt(StringCrypto.decode(""), 0) + 1
        Tag.log(StringCrypto.decode("") + count)
        SPUtils.getInstance().put(StringCrypto.decode(""), count)
    }

    /** AllWallpaper 类型的数量是否大于 0 */
    fun hasAllWallpapers(): Boolean {
        // True only when getTypeCount reports at least one AllWallpaper entry.
        return WallPaperModuleHelper.getTypeCount(WallpaperEnumType.AllWallpaper) > 0
    }

    /**
     * Returns 0 when no user info is stored.
     */
    fun getSex(): Int {
        return getUserInfo()?.sex ?: 0
    }

    /**
     * The JvmName is needed because this property's default JVM getter, getSex, would clash with
     * the function getSex above.
     */
    val sex: Int
        @JvmName("sexOf") get() = getSex()

    fun isFeatureDisabled(): Boolean {
        return false
    }

    /**
     * 拉取设备用户信息，保存到本地并通过 EventBus 发出。
     */
    fun loadDeviceInfo(callback: ResultCallback? = null) {
        // On success, one field of the response is parsed into DeviceInfo, and its top-level
        // values are copied onto the nested userInfo before it is saved. If the response, the
        // parsed data or its userInfo is null, the apply block is skipped: nothing is saved, no
        // event is posted and the callback gets no result.
        ReportSender2().fetchInfo(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val data = json?.let {
                    GsonUtils.fromJson(it.optString(StringCrypto.decode("")), DeviceInfo::class.java)
                }
                val info = data?.userInfo
                info?.apply {
                    // Null fields fall back to fixed defaults: empty vipDoc, 0 for popVipWindows,
                    // firstStartAdPositionAB and isPopAdForSlideHomeList, and 1 for qqWxSkinAB.
                    vipDoc = data?.vipDoc ?: ""
                    popVipWindows = data?.popVipWindows ?: 0
                    qqWxSkinAB = data?.qqWxSkinAB ?: 1
                    firstStartAdPositionAB = data?.firstStartAdPositionAB ?: 0
                    isPopAdForSlideHomeList = data?.isPopAdForSlideHomeList ?: 0
                    AbTestManager.setTaskAb(data?.taskAB)
                    // Saving happens before the event is posted, so subscribers that call
                    // getUserInfo see the new values.
                    saveUserInfo(this)
                    val event = DeviceInfoEvent()
                    event.setUserInfo(this)
                    event.setVipDoc(data?.vipDoc ?: "")
                    EventBus.getDefault().post(event)
                    callback?.onResult(1)
                }
            }

            override fun onFailure(json: JSONObject?) {
                // The failure path reports 0 without changing the stored user info.
                callback?.onResult(0)
            }
        })
    }

    fun isCompanyLoggedIn(): Boolean {
        return FeatureToggle.isEnabled() && AppConfig.getFlavor() == StringCrypto.decode("")
    }

    /**
     * 1 only when stored info exists and its firstDay is true; no stored info gives 0.
     */
    fun getFirstDayFlag(): Int {
        return if (getUserInfo()?.firstDay == true) 1 else 0
    }

    fun isFirstDay(): Boolean {
        return getUserInfo()?.firstDay == true
    }

    /** QQ/WX 皮肤 AB 档位是否为 1，无用户信息时视为 1 */
    fun isQqWxSkinB(): Boolean {
        return (getUserInfo()?.qqWxSkinAB ?: 1) == 1
    }

    /** 首页滑动列表是否弹广告 */
    fun isPopAdForSlideHomeList(): Boolean {
        // Only the value 1 counts; any other value, or no stored info, gives false.
        return getUserInfo()?.isPopAdForSlideHomeList == 1
    }

    /** 是否为第一次启动 */
    fun isSingleMode(): Boolean {
        // The count is 0 before the first increaseLaunchCount, so this is false then, true after
        // exactly one increase and false again after the second.
        return getLaunchCount() == 1
    }

    /**
     * Needs, in order, the toggle enabled, an exact app id match and an exact channel match; the
     * first failing check returns false.
     */
    fun isSpecialUser(): Boolean {
        if (!isLoggedIn()) return false
        val ch = AppConfig
        if (ch.getAppId() != StringCrypto.decode("")) return false
        return ch.getChannel() == StringCrypto.decode("")
    }

    fun hasVipTypeOne(): Boolean = hasVipType(1)

    fun hasVipTypeTwo(): Boolean = hasVipType(2)

    fun hasVipTypeThree(): Boolean = hasVipType(3)

    /**
     * A missing user info, VIP dto or list gives false, and an empty list also gives false because
     * any finds no match.
     */
    private fun hasVipType(type: Int): Boolean {
        return getUserInfo()?.wallpaperVipDto?.wallpaperVipList?.any {
            it.vipType == type
        } ?: false
    }

    fun getRingtoneConfig(): VideoRingtoneConfig = ringtoneConfig

    /**
     * Replaces the reference; later getRingtoneConfig calls return this instance.
     */
    fun setRingtoneConfig(config: VideoRingtoneConfig) {
        ringtoneConfig = config
    }

    fun getHomeInsertTag(): HomeInsertTagBean? = homeInsertTag

    fun setHomeInsertTag(bean: HomeInsertTagBean?) {
        homeInsertTag = bean
    }

    /**
     * On success, the parsed bean replaces homeInsertTag before 1 is reported, so the callback can
     * read it through getHomeInsertTag. Failure leaves the old value and reports 0.
     */
    fun fetchUserInfo(callback: ResultCallback) {
        ReportSender2().loadInfo(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val data = json?.let {
                    GsonUtils.fromJson(it.optString(StringCrypto.decode("")), HomeInsertTagBean::class.java)
                }
                homeInsertTag = data!!
                callback.onResult(1)
            }

            override fun onFailure(json: JSONObject?) {
                callback.onResult(0)
            }
        })
    }

    /**
     * Reads the toggle directly; company checks and isSpecialUser build on it.
     */
    fun isLoggedIn(): Boolean = FeatureToggle.isEnabled()

    /** 请求公共参数，含设备、版本与签名信息 */
    fun buildRequestParams(): JSONObject {
        // The timestamp is read once so that the time field and the sign are built from the same
        // value. Each call builds a new JSONObject and reads every device value again.
        val currentTimeMillis = System.currentTimeMillis()
        val json = JSONObject()
        json.put(StringCrypto.decode(""), AppConfig.getChannel())
        json.put(StringCrypto.decode(""), AppConfig.getChannel())
        // The device id passes through AESUtils.encrypt before it is stored.
        json.put(StringCrypto.decode(""), AESUtils.encrypt(DeviceInformation.getDeviceId()))
        json.put(StringCrypto.decode(""), currentTimeMillis)
        // The sign comes from the same timestamp put on the line above.
        json.put(StringCrypto.decode(""), AESUtils.generateSign(currentTimeMillis, StringCrypto.decode("")))
        json.put(StringCrypto.decode(""), StringCrypto.decode(""))
        json.put(StringCrypto.decode(""), StringCrypto.decode(""))
        json.put(StringCrypto.decode(""), AppVersion.getVersionName(AppConfig.appContext()))
        json.put(StringCrypto.decode(""), AppVersion.getVersionCode(AppConfig.appContext()))
        // The version code is added once as a number above and once here as its string form.
        json.put(StringCrypto.decode(""), AppVersion.getVersionCode(AppConfig.appContext()).toString())
        json.put(StringCrypto.decode(""), AppVersion.getVersionName(AppConfig.appContext()))
        json.put(StringCrypto.decode(""), SdkCore.getSharedStore().getOaid())
        json.put(StringCrypto.decode(""), SdkCore.getSharedStore().getOaid())
        json.put(StringCrypto.decode(""), DeviceInfo3.getAndroidId(AppConfig.appContext()))
        json.put(StringCrypto.decode(""), DeviceInfo3.getImei(AppConfig.appContext()))
        json.put(StringCrypto.decode(""), DeviceInformation.getOsVersion())
        json.put(StringCrypto.decode(""), StringCrypto.decode(""))
        json.put(StringCrypto.decode(""), AppConfig.getAppId())
        json.put(StringCrypto.decode(""), AppConfig.getFlavor())
        json.put(StringCrypto.decode(""), AppConfig.getFlavor())
        json.put(StringCrypto.decode(""), DeviceInfo3.getAndroidId(AppConfig.appContext()))
        json.put(StringCrypto.decode(""), DeviceInformation.getBrand())
        json.put(StringCrypto.decode(""), DeviceInformation.getModel())
        json.put(StringCrypto.decode(""), DeviceInformation.getOsVersion())
        json.put(StringCrypto.decode(""), FeatureToggle.isEnabled())
        return json
    }

    /**
     * 在页面顶层显示进度提示，先移除已存在的那个。
     */
    fun showProgress(message: String = StringCrypto.decode(""), tag: Int = 0, activity: Activity? = null) {
        // Any exception, such as the decor view not being a ViewGroup, is printed and swallowed,
        // so showProgress never throws. Without an explicit activity the top activity is used; if
        // there is none, it returns silently.
        try {
            val target = activity ?: ActivityUtils.getTopActivity() ?: return
            val root = target.window.decorView as android.view.ViewGroup
            // Any view with id clProgressRoot is removed before the new one is added;
            // dismissProgress looks up the same id.
            root.findViewById<android.view.ViewGroup>(R.id.clProgressRoot)?.let {
                root.removeView(it)
            }
            val view = LayoutInflater.from(target).inflate(R.layout.layout_progress_bar, null)
            // The caller's tag is stored on the inflated view so it can be told apart later.
            view.tag = tag
            view.findViewById<android.widget.TextView>(com.dalritro.pipi.wallpaper.R.id.tvProgress).text = message
            root.addView(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissProgress(activity: Activity? = null) {
        try {
            // Does nothing when there is no activity or no view with id clProgressRoot, and like
            // showProgress it swallows exceptions.
            val target = activity ?: ActivityUtils.getTopActivity() ?: return
            val root = target.window.decorView as android.view.ViewGroup
            root.findViewById<android.view.ViewGroup>(R.id.clProgressRoot)?.let {
                root.removeView(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* 调用方对上面几个方法的其他叫法 */
    fun userConfig() = dismissProgress()

    /**
     * Despite their names, resetUserConfig, hideLoading and the loadUserConfig(activity) overload
     * only remove the progress overlay; none of them touches userConfig.
     */
    fun resetUserConfig() = dismissProgress()

    fun hideLoading() = dismissProgress()

    /**
     * Unlike loadUserConfig() with no arguments, this overload loads nothing; it dismisses the
     * overlay on the given activity.
     */
    fun loadUserConfig(activity: Activity) = dismissProgress(activity)

    fun showLoading(message: String, tag: Int = 0) = showProgress(message, tag)

    /**
     * Shows the overlay on the given activity with the default message and tag 0; syncUser does
     * the same.
     */
    fun registerSelf(userLoginResult: Activity) = showProgress(activity = userLoginResult)

    fun utilHasVipTypeOne() = hasVipTypeOne()

    fun buildReportJson() = buildRequestParams()

    fun isGroupMatch(value: Int) = isGroupMatched(value)

    /**
     * Calls loadDeviceInfo with no callback, so only the save and the EventBus event report the
     * outcome.
     */
    fun refreshUserInfo() = loadDeviceInfo()

    fun isVip() = isVipUser()

    /**
     * Reflects canUseFeature's channel and flavor rules, not the stored VIP list that isVip reads.
     */
    fun isWidgetVip() = canUseFeature()

    fun syncUser(activity: Activity) = showProgress(activity = activity)

    /** 壁纸操作上报（主 tab 页的操作也经它） */
    fun setMainTab(request: ReportRequest) = EventReporter.report(request)

    /**
     * The JvmName keeps this function from clashing on the JVM with the getStoredToken getter
     * generated for the storedToken property.
     */
    @JvmName("storedTokenOf")
    fun getStoredToken() = storedToken

    /**
     * Each access parses the stored JSON again through getUserInfo.
     */
    val userInfo: DevicesUserInfo?
        @JvmName("userInfoOf") get() = getUserInfo()

    val firstDayFlag: Int
        @JvmName("firstDayFlagOf") get() = getFirstDayFlag()

    /* 以下几个方法按渠道和 flavor 选出对应的字符串。 */
    fun buildTitle(): String {
        // Kotlin's when tests its branches in order and takes the first match. Each channel branch
        // returns, picking a string by flavor, so the code after the when runs only for a channel
        // that matches no branch.
        val chan = AppConfig
        val flavor = chan.getFlavor()
        when (chan.getChannel()) {
            // In this branch both flavor results place the channel itself between two fixed
            // strings.
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("") else StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            // This branch is the only one inside the when that picks among three results by
            // flavor.
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
        // Fallback for unmatched channels: three cases by flavor, each placing the channel between
        // fixed strings.
        return if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
    }

    /**
     * Same channel-then-flavor selection as buildTitle, with its own set of strings; the code
     * after the when again covers only unmatched channels.
     */
    fun buildShareText(): String {
        val chan = AppConfig
        val flavor = chan.getFlavor()
        when (chan.getChannel()) {
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("") else StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
        return if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
    }

    /** 自动续费协议的地址（按渠道和 flavor 选出） */
    fun buildSignature(): String = buildContentText()

    /**
     * buildSignature returns this method's result, so any change here also changes buildSignature.
     */
    fun buildContentText(): String {
        val chan = AppConfig
        val flavor = chan.getFlavor()
        when (chan.getChannel()) {
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("") else StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("")
            }
            StringCrypto.decode("") -> return if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else if (flavor == StringCrypto.decode("")) StringCrypto.decode("") else StringCrypto.decode("") }
        return if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else if (flavor == StringCrypto.decode(""))
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
        else
            StringCrypto.decode("") + chan.getChannel() + StringCrypto.decode("")
    }

}
