/*
 * Coordinates a floating desktop island: settings kept in SPUtils, a bound DesktopIslandServices
 * binder, a battery broadcast receiver and a repeating timer that writes date and battery level
 * into an inflated view. initialize binds the service, replaces the receiver and restarts the
 * timer. The receiver and handleForegroundApp then call back into switchIslandType, refreshBinder
 * and syncBinder. createCustomView must run first to store the view that every update method draws
 * into; until then those updates find no view and do nothing. Shared state lives in the object's
 * fields, which the receiver and timer change from outside.
 */
package com.dalritro.pipi.wallpaper.desktop

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.enum_class.DesktopIslandType
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.desktop.service.DesktopIslandServices
import com.dalritro.pipi.wallpaper.desktop.service.DesktopIslandServices.DesktopIslandBinder
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import unnamed.PetEnumResolver
import unnamed.StringCrypto
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 流光岛总的控制器
 */
object DesktopIslandManager {

    /**
     * Held weakly so the singleton does not keep the Application alive.
     */
    var appContextRef: WeakReference<Context>? = null
    /**
     * Set only by createCustomView, and read by every view update.
     */
    private var desktopViewRef: WeakReference<ViewGroup>? = null
    /**
     * Filled in onServiceConnected. While it is null or its target has been collected,
     * refreshBinder and syncBinder do nothing.
     */
    var binderRef: WeakReference<DesktopIslandBinder>? = null

    private var batteryReceiver: BroadcastReceiver? = null        // 充电广播接收器,单例模式 只需要一个
    /**
     * Written only by DesktopIslandBatteryReceiver, and read there together with charging.
     */
    var powerConnected: Boolean = false
    var charging: Boolean = false                                   //标记 是否正在充电

    /**
     * Starts as DATE, so a newly created view shows the date panel until a charge broadcast
     * switches it.
     */
    private var islandType: DesktopIslandType = DesktopIslandType.DATE //动态岛样式
    var updateTimer: Timer? = null

    private val desktopView get() = desktopViewRef?.get()
    private val binder get() = binderRef?.get()

    /**
     * Each SPUtils key comes from StringCrypto.decode at object initialisation. petKeyPrefix is
     * combined with a pet id to give one flag per pet.
     */
    private val beanKey = StringCrypto.decode("")
    private val legacyKey = StringCrypto.decode("")

    private val dismissedKey = StringCrypto.decode("")
    private val tipShownKey = StringCrypto.decode("")
    private val enabledKey = StringCrypto.decode("")
    private val overlayEnabledKey = StringCrypto.decode("")
    private val scaleKey = StringCrypto.decode("")
    private val alphaKey = StringCrypto.decode("")
    private val dimKey = StringCrypto.decode("")
    private val displayModeKey = StringCrypto.decode("")
    private val lastActionKey = StringCrypto.decode("")
    private val petKeyPrefix = StringCrypto.decode("")

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logTag(StringCrypto.decode(""))
            // The cast only holds if the service returns a DesktopIslandBinder.
            // onServiceDisconnected does not clear binderRef, so a stale weak reference can
            // remain.
            val binder = service as DesktopIslandBinder
            binderRef = WeakReference(binder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logTag(StringCrypto.decode(""))
        }
    }

    /**
     * Both enabled flags default to true when nothing has been stored.
     */
    fun isEnabled(): Boolean = SPUtils.getInstance().getBoolean(enabledKey, true)
    fun enable() = SPUtils.getInstance().put(enabledKey, true)
    fun disable() = SPUtils.getInstance().put(enabledKey, false)

    fun isOverlayEnabled(): Boolean = SPUtils.getInstance().getBoolean(overlayEnabledKey, true)
    fun enableOverlay() = SPUtils.getInstance().put(overlayEnabledKey, true)
    fun disableOverlay() = SPUtils.getInstance().put(overlayEnabledKey, false)

    fun getDisplayMode(): Int {
        // The mode defaults to 1 when nothing has been stored.
        return SPUtils.getInstance().getInt(displayModeKey, 1)
    }

    fun setDisplayMode(mode: Int) {
        SPUtils.getInstance().put(displayModeKey, mode)
    }

    private val launcherPackage: String = StringCrypto.decode("")

    fun attachApplication(app: Application) {
        appContextRef = WeakReference(app)
        // At application start the island is only initialised if an activity has already set the
        // dismissed flag in an earlier run.
        if (isDismissed()) {
            initialize(app)
        }
    }

    //进入app情况
    fun attachActivity(activity: Activity) {
        // The flag is persisted before initialize, so later receiver callbacks and
        // attachApplication calls see it set.
        setDismissed()
        initialize(activity.application)
    }

    fun handleForegroundApp(packageName: String) {
        if (!isDismissed()) return
        // A package matching any of the four substrings shows the binder. Any other package
        // removes its views, except the launcher package, which changes nothing.
        if (packageName.contains(StringCrypto.decode("")) ||
            packageName.contains(StringCrypto.decode("")) ||
            packageName.contains(StringCrypto.decode("")) ||
            packageName.contains(StringCrypto.decode(""))) {
            refreshBinder()
        } else if (packageName != launcherPackage) {
            syncBinder()
        }
    }

    fun setDismissed() {
        SPUtils.getInstance().put(dismissedKey, true)
    }

    fun resetDismissed() {
        SPUtils.getInstance().put(dismissedKey, false)
    }

    fun isDismissed(): Boolean = SPUtils.getInstance().getBoolean(dismissedKey, false)

    //记录上一次的宠物
    fun setLastAction(position: String) {
        SPUtils.getInstance().put(lastActionKey, position)
    }

    fun getLastAction(): String {
        return SPUtils.getInstance().getString(lastActionKey, "")
    }

    fun markTipShown() {
        SPUtils.getInstance().put(tipShownKey, true)
    }

    /**
     * Defaults to true, so the tip counts as shown until resetTipShown stores false.
     */
    fun isTipShown(): Boolean = SPUtils.getInstance().getBoolean(tipShownKey, true)

    fun resetTipShown() =
        SPUtils.getInstance().put(tipShownKey, false)

    fun saveIslandBean(bean: DesktopIsLandBean) {
        val json = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(beanKey, json)
    }

    fun getIslandBean(): DesktopIsLandBean? {
        var bean: DesktopIsLandBean? = null
        val json = SPUtils.getInstance().getString(beanKey)
        // Returns null when nothing has been saved or the stored string is empty.
        if (!TextUtils.isEmpty(json)) bean = GsonUtils.fromJson(json, DesktopIsLandBean::class.java)
        return bean
    }

    fun getIslandScale(): Float {
        // Scale, alpha and dim each default to 0.5 when nothing is stored.
        return SPUtils.getInstance().getFloat(scaleKey, 0.5f)
    }

    fun setIslandScale(f: Float) {
        SPUtils.getInstance().put(scaleKey, f)
    }

    fun getIslandAlpha(): Float {
        return SPUtils.getInstance().getFloat(alphaKey, 0.5f)
    }

    fun setIslandAlpha(f: Float) {
        SPUtils.getInstance().put(alphaKey, f)
    }

    fun getIslandDim(): Float {
        return SPUtils.getInstance().getFloat(dimKey, 0.5f)
    }

    fun setIslandDim(f: Float) {
        SPUtils.getInstance().put(dimKey, f)
    }

    fun initialize(app: Application) {
        // Each call binds the service again, while the receiver and timer are replaced rather than
        // duplicated.
        bindDesktopService(app)
        initBatteryListener(app)
        //每10秒刷新
        initTimer()
    }

    fun switchIslandType(type: DesktopIslandType) {
        // CHARGE is dropped while the overlay is disabled, leaving islandType unchanged; any other
        // type is applied.
        if (type == DesktopIslandType.CHARGE && !isOverlayEnabled()) return
        this.islandType = type
        updateIslandType()
    }

    fun refreshBinder() {
        // Both binder calls go through the weak reference and do nothing while no service is
        // connected.
        binder?.show()
    }

    fun syncBinder() {
        binder?.removeViews()
    }

    fun markPetUnlocked(pet: IslandPetEnum) {
        SPUtils.getInstance().put(petKeyPrefix + pet.petId, true)
    }

    fun isPetUnlocked(pet: IslandPetEnum): Boolean {
        // The Null pet always counts as unlocked. Any other pet is locked until markPetUnlocked
        // has stored its key.
        if (pet == IslandPetEnum.Null) return true
        return SPUtils.getInstance().getBoolean(petKeyPrefix + pet.petId, false)
    }

    fun getIslandType(): DesktopIslandType = islandType

    fun setIslandType(type: DesktopIslandType) {
        islandType = type
    }

    fun getBatteryReceiver(): BroadcastReceiver? = batteryReceiver

    fun setBatteryReceiver(receiver: BroadcastReceiver?) {
        batteryReceiver = receiver
    }

    /**
     * @description : 创建动态岛悬浮窗视图
     */
    fun createSelectedView(context: Context): ViewGroup {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_desktop_island_for_float, null)

        val desktopLayout = v as ViewGroup
        // 点击了动态岛
        desktopLayout.findViewById<ViewGroup>(R.id.islandType)?.setOnClickListener { onIslandTypeClick(context, it) }
        // The click opens DesktopIslandMainActivity with the last stored action. This view is not
        // stored in desktopViewRef, so the updates below never touch it.
        return desktopLayout
    }

    // 自定义布局
    fun createCustomView(context: Context): ViewGroup {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_desktop_island_for_float_background, null)
        val desktopLayout: ViewGroup = v as ViewGroup
        // The reference must be set before the three updates below, because each of them reads
        // desktopView.
        desktopViewRef = WeakReference(desktopLayout)
        updateIslandType()  // 默认展示时间那个
        updatePet()
        updateDateAndCharge()
        // A saved bean applies its scale to both axes and its position to the root layout. Without
        // a bean, the layout keeps its XML values.
        getIslandBean()?.let { bean ->
            desktopLayout.findViewById<ConstraintLayout>(R.id.desktopIslandRootView).run {
                scaleX = bean.scale
                scaleY = bean.scale
                x = bean.x
                y = bean.y
            }
        }
        Tag.logTag(StringCrypto.decode(""))
        return desktopLayout
    }

    private fun onIslandTypeClick(context: Context, view: View) {
        DesktopIslandMainActivity.start(context, getLastAction())
    }

    private fun updateIslandType() {
        when (islandType) {
            DesktopIslandType.CHARGE -> showChargeView()
            else -> showDateView()
        }
    }

    private fun updatePet() {
        val view = desktopView ?: return
        // The stored last-action string is resolved to a pet. IslandPetEnum.Null hides the
        // animation with INVISIBLE, which keeps its space in the layout.
        val pet = PetEnumResolver.resolve(getLastAction())
        if (pet == IslandPetEnum.Null) {
            view.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility = View.INVISIBLE
            return
        }
        view.findViewById<LottieAnimationView>(R.id.islandPetLottie).visibility = View.VISIBLE
        view.findViewById<LottieAnimationView>(R.id.islandPetLottie).setImageAssetsFolder(pet.lottieImageAssets)
        view.findViewById<LottieAnimationView>(R.id.islandPetLottie).setAnimation(pet.lottieFileName)
        view.findViewById<LottieAnimationView>(R.id.islandPetLottie)!!.playAnimation()
    }

    private fun showDateView() {
        // Exactly one of the date and charge panels is left visible. The hidden one uses
        // INVISIBLE, so the island keeps its size.
        desktopViewRef?.get()?.findViewById<ViewGroup>(com.prirara.mfmmbz.R.id.islandTypeDate)?.visibility = View.VISIBLE
        desktopViewRef?.get()?.findViewById<ViewGroup>(com.prirara.mfmmbz.R.id.islandTypeCharge)?.visibility = View.INVISIBLE
    }

    private fun showChargeView() {
        desktopViewRef?.get()?.findViewById<ViewGroup>(com.prirara.mfmmbz.R.id.islandTypeCharge)?.visibility = View.VISIBLE
        desktopViewRef?.get()?.findViewById<ViewGroup>(com.prirara.mfmmbz.R.id.islandTypeDate)?.visibility = View.INVISIBLE
    }

    //1 开启服务
    private fun bindDesktopService(app: Application) {
        val intent = Intent(app, DesktopIslandServices::class.java)
        // BIND_AUTO_CREATE creates the service if needed. The binder arrives asynchronously in
        // serviceConnection.
        app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    //2 每过10s刷新一次视图
    private fun initTimer() {
        // The previous timer is cancelled first, so repeated initialize calls keep a single
        // refresh loop.
        updateTimer?.cancel()
        updateTimer = Timer()
        // The first run is after 10,000 ms and then every 10,000 ms. Each tick posts to the main
        // looper because the work touches views.
        updateTimer?.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post { updateDateAndCharge() }
            }
        }, 1000 * 10, 1000 * 10) //10秒后才会开始刷新
    }

    // 3 监听手机充电变化
    private fun initBatteryListener(app: Application) {
        // Any earlier receiver is unregistered before a new one is created, so broadcasts are not
        // delivered twice.
        batteryReceiver?.run {
            app.unregisterReceiver(batteryReceiver)
        }
        //监听系统广播
        val filter = IntentFilter().apply {
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
        }
        batteryReceiver = DesktopIslandBatteryReceiver()
        app.registerReceiver(batteryReceiver, filter)
    }


    private fun updateDateAndCharge() {
        desktopView?.run {
            // A new formatter is built on every tick. Its pattern is passed through
            // StringCrypto.decode, and MyAppWidgetHelper.getChineseDate is appended after a space.
            val simpleDateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val date = Date()
            val currentTime = simpleDateFormat.format(date)
            val chineseDate = MyAppWidgetHelper.getChineseDate()
            findViewById<ViewGroup>(R.id.islandTypeDate).findViewById<TextView>(R.id.tvDate).text = "$currentTime $chineseDate"

            // The system service comes from ChargeManager's context, not appContextRef. If that
            // context is gone or the service is null, the level falls back to 50.
            val batteryManager = ChargeManager.contextRef?.get()?.getSystemService(StringCrypto.decode("")) as BatteryManager?
            val batteryPct = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 50
            // The same percentage feeds both the label and the progress bar, for example 73 gives
            // "73%" and progress 73.
            findViewById<ViewGroup>(R.id.islandTypeCharge).findViewById<TextView>(R.id.progressText).text = "$batteryPct%"
            findViewById<ViewGroup>(R.id.islandTypeCharge).findViewById<ProgressBar>(R.id.chargeProgress).progress = batteryPct
        }
    }

}
