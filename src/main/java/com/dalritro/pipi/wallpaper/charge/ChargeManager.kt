/*
 * Runs a charging-screen feature as a singleton: a looping ExoPlayer, a floating view showing
 * time, date and battery level, a bound ChargeAnimServices binder that shows or hides the charge
 * screen, and a broadcast receiver that reacts to system intents. init creates the player and
 * calls start if the enabled flag stored in SPUtils is true. start binds the service, registers
 * the receiver and starts a ten-second clock timer. applyWallpaper forces the flag on, calls start
 * and then caches and stores the chosen wallpaper. Receiver events and float-view clicks all end
 * in showChargeView or refreshCharge, which call show or hide on the binder, while the player is
 * shared with whichever float view was inflated last.
 */
package com.dalritro.pipi.wallpaper.charge

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity

import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import unnamed.EventTracker
import unnamed.IntBox
import unnamed.PopPermissionState
import unnamed.StringCrypto
import unnamed.VoiceStateEvent

/**
 * 充电锁屏管理类
 *
 */
object ChargeManager {
    /** X.instance 的写法 */
    val instance get() = this


    /**
     * Filled only in onServiceConnected. Because it is a weak reference, getServiceBinder returns
     * null before the bind completes or once the binder is collected, and show and hide calls then
     * do nothing.
     */
    var serviceBinderRef: WeakReference<ChargeAnimServices.ChargeBinder>? = null
    /**
     * Replaced by initTimer, which cancels the previous timer first, so repeated start calls leave
     * a single running timer.
     */
    var timer: Timer? = null
    /**
     * Points to the most recently created float view. updateClockView writes into it and returns
     * early when it is null.
     */
    private var floatViewRef: WeakReference<ViewGroup>? = null
    /**
     * Set true by the first handled action and false by the fourth. While it is true, the third
     * and fifth actions call onResume instead of showChargeView.
     */
    var chargingState = false
    /**
     * Set true by the fifth action and cleared by refreshCharge. The third action acts only while
     * this is true.
     */
    var chargeShowing = false
    /**
     * Kept so initBatteryListener can unregister the previous receiver before it registers a new
     * one.
     */
    var batteryReceiver: BroadcastReceiver? = null
    /**
     * Created once by initPlayer. Every use goes through the null-safe operator, so volume and
     * playback calls made before init change nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * In-memory cache of the wallpaper. getWallpaperBean falls back to the JSON stored under
     * wallpaperBeanKey while this is null.
     */
    private var currentWallpaper: WallPaperBean? = null
    var tickListener: ChargeTickListener? = null
    /**
     * Only one view holds the player at a time: createFloatView detaches the old view before it
     * takes the new layout's player view.
     */
    private var playerView: StyledPlayerView? = null
    /**
     * Set by init to the application and used by updateClockView to obtain the BatteryManager.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Preference keys for the charge config, the wallpaper JSON, the voice flag and the enabled
     * flag.
     */
    private val chargeConfigKey = StringCrypto.decode("")
    private val wallpaperBeanKey = StringCrypto.decode("")
    private val voiceOnKey = StringCrypto.decode("")
    private val chargeEnabledKey = StringCrypto.decode("")
    /**
     * Used by bindChargeService. onServiceConnected casts the binder to ChargeBinder, so a service
     * that returns another binder type makes the cast throw ClassCastException.
     */
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            Tag.logTag(StringCrypto.decode(""))
            val chargeBinder = binder as ChargeAnimServices.ChargeBinder
            serviceBinderRef = WeakReference(chargeBinder)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logTag(StringCrypto.decode(""))
        }
    }

    /**
     * 生成当前电量信息浮动窗口
     * @param context 上下文
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun createFloatView(context: Context): ViewGroup {
        // Inflated with no parent, so the caller decides where the view is attached. The method
        // wires the click handlers, syncs the voice checkbox and the player volume with the stored
        // flag, attaches the shared player and fills the clock once, so the view is not blank
        // until the first timer tick.
        val floatView = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null) as
                ViewGroup
        SpanUtils.with(floatView.findViewById(R.id.tvHint))
            .append(StringCrypto.decode("")).setForegroundColor(Color
                .parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode("")).setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode("")).setForegroundColor(Color.parseColor(StringCrypto.decode(""))).create()
        /// 关闭按钮点击
        floatView.findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        /// 跳转app切换界面
        floatView.findViewById<TextView>(R.id.tvHint).setOnClickListener { openAppSwitch(context, it) }
        floatView.findViewById<ImageView>(R.id.imgSet).setOnClickListener { toggleSwitchPanel(floatView, it) }
        // The checkbox state is set before its listener is attached below, so restoring the stored
        // state does not call onVoiceChanged or post a VoiceStateEvent.
        if (isVoiceOn()) {
            floatView.findViewById<CheckBox>(R.id.cbVoice).isChecked = true
            player?.volume = 1.0f
        } else {
            floatView.findViewById<CheckBox>(R.id.cbVoice).isChecked = false
            player?.volume = 0.0f
        }
        floatView.findViewById<CheckBox>(R.id.cbVoice).setOnCheckedChangeListener { button, isChecked -> onVoiceChanged(button,
            isChecked)
        }

        floatView.findViewById<CheckBox>(R.id.cbSwitch).setOnCheckedChangeListener { button, isChecked ->
            onChargeSwitchChanged(button, isChecked)
        }
        floatView.findViewById<TextView>(R.id.tvChange).setOnClickListener { onChangeClick(context, it) }


        // Detaches the player from the previous view before the field is reassigned, so only the
        // new view renders the video.
        playerView?.player = null
        playerView = floatView.findViewById(R.id.player)
        // Zoom fills the view by cropping the video instead of letterboxing it. Hiding the
        // controller leaves playback controls off the screen.
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView?.useController = false
        playerView?.player = player
        floatViewRef = WeakReference(floatView)
        updateClockView()
        return floatView
    }

    /**
     * Checking only writes the enabled flag and does not call start, so the receiver and service
     * exist only if start already ran through init or applyWallpaper. Unchecking clears the flag,
     * after which the receiver ignores every broadcast, and it also hides the charge screen at
     * once.
     */
    private fun onChargeSwitchChanged(view: CompoundButton?, isChecked: Boolean) {
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""),
            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
        if (isChecked) {
            enableChargeFeature()
        } else {
            disableChargeFeature()
            refreshCharge()
        }

    }

    /**
     * Besides setting the volume and the stored flag, this posts a VoiceStateEvent on the default
     * EventBus so subscribers can follow the new state.
     */
    private fun onVoiceChanged(view: CompoundButton?, isChecked: Boolean) {
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""),
            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
        if (isChecked) {
            enableVoice()
            EventBus.getDefault().post(VoiceStateEvent(true))
        } else {
            mute()
            EventBus.getDefault().post(VoiceStateEvent(false))
        }
    }

    private fun getServiceBinder(): ChargeAnimServices.ChargeBinder? {
        return serviceBinderRef?.get()
    }

    private fun getFloatView(): ViewGroup? {
        return floatViewRef?.get()
    }

    /**
     * Switches between VISIBLE and GONE. A panel that is INVISIBLE counts as hidden and becomes
     * VISIBLE.
     */
    private fun toggleSwitchPanel(floatView: ViewGroup, it: View?) {
        val llSwitchPanel = floatView.findViewById<LinearLayout>(R.id.llSwitchRoot)
        if (llSwitchPanel.visibility == View.VISIBLE) {
            llSwitchPanel.visibility = View.GONE
        } else {
            llSwitchPanel.visibility = View.VISIBLE
        }
    }

    /**
     *
     * @param context Context
     * @param it View
     */
    private fun onChangeClick(context: Context, it: View?) {
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""),
            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
        // In the background, MyLauncherActivity is started in a new task, which is needed when the
        // context is not an Activity. The charge screen is hidden in both branches.
        if (AppUtils.isAppForeground()) {
            refreshCharge()
        } else {
            val intent = Intent(context, MyLauncherActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            refreshCharge()
        }
    }

    /**
     * 关闭按钮，点击关闭充电动画
     *
     * @param it View?
     */
    private fun onCloseClick(it: View?) {
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""),
            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
        // Closing goes through the same hide path as the other actions, so chargeShowing is
        // cleared and the video pauses.
        refreshCharge()
    }


    private fun openAppSwitch(context: Context, it: View?) {
        val intent = Intent(context, AppSwitchActivity::class.java)
        // A new task is required when starting from a non-Activity context. The charge screen is
        // hidden right after the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        refreshCharge()
    }

    /**
     * 注册广播接收器
     * @param application Application
     */
    private fun initBatteryListener(application: Application) {
        // Unregistering the previous receiver keeps repeated start calls from stacking receivers
        // that would each handle every broadcast.
        batteryReceiver?.let {
            application.unregisterReceiver(it)
        }
        // Eight actions are registered but only five have branches below. The rest reach the empty
        // else.
        val intentFilter = IntentFilter().apply {
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
        }
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                //充电动画功能未开启时不处理
                if (!isChargeEnabled()) {
                    return
                }
                // Branches compare the action with each decoded string in order, and the first
                // match wins.
                when (intent?.action) {
                    // First action: marks the device as charging, then hides the charge screen
                    // through the binder and pauses the video.
                    StringCrypto.decode("") -> {
                        chargingState = true
                        Tag.logTag(StringCrypto.decode(""))
                        refreshServiceBinder()
                        pausePlayer()
                    }
                    // Second action: hides the screen the same way the close button does.
                    StringCrypto.decode("") -> {
                        refreshCharge()
                    }
                    // Third action: takes effect only after the fifth action has set
                    // chargeShowing. It shows the view when not charging and otherwise calls
                    // onResume.
                    StringCrypto.decode("") -> {
                        Tag.logTag(StringCrypto.decode(""))
                        if (chargeShowing) {
                            if (!chargingState) {
                                showChargeView()
                            } else {
                                onResume()
                            }
                        }
                    }
                    // Fourth action: only clears the charging state. It neither shows nor hides
                    // anything.
                    StringCrypto.decode("") -> {
                        chargingState = false
                        Tag.logTag(StringCrypto.decode(""))
                    }
                    // Fifth action: marks the screen as showing, then shows it unless charging.
                    StringCrypto.decode("") -> {
                        chargeShowing = true
                        if (!chargingState) {
                            showChargeView()
                        } else {
                            onResume()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Registered on the application context, so it lives until the next initBatteryListener
        // call unregisters it.
        application.registerReceiver(batteryReceiver, intentFilter)
    }

    private fun updateClockView() {
        // Both formats use Locale.CHINA, so the output does not follow the device locale. If the
        // context or the BatteryManager is missing, num falls back to a decoded string. Otherwise
        // a capacity of 57 shows as the prefix followed by 57%.
        val floatView = getFloatView() ?: return
        val date = Date()
        val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
        val time = dateFormat.format(date)
        val dateFormat2 = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
        val date2 = dateFormat2.format(date)
        val manager = contextRef?.get()?.getSystemService(StringCrypto.decode("")) as
                BatteryManager?
        val num = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: StringCrypto.decode("")
        floatView.findViewById<TextView>(R.id.tvTime).text = time
        floatView.findViewById<TextView>(R.id.tvDate).text = date2
        floatView.findViewById<TextView>(R.id.tvChargeNum).text = "${StringCrypto.decode("")}$num%"
    }

    /**
     * 开启时钟
     */
    private fun initTimer() {
        //去除重复启动的情况
        timer?.cancel()
        // The first tick runs after 10 000 ms and then every 10 000 ms. Timer threads must not
        // touch views, so each tick posts updateClockView to the main looper.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // 回到主线程刷新时间和电量
                Handler(Looper.getMainLooper()).post { updateClockView() }
            }
        }, 10 * 1000L, 10 * 1000L)
    }

    /**
     * 开启服务
     */
    private fun bindChargeService(application: Application) {
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives
        // asynchronously in serviceConnection, so show and hide calls before then have no effect.
        val intent = Intent(application, ChargeAnimServices::class.java)
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /// 获取壁纸对象
    private fun getWallpaperBean(): WallPaperBean? {
        // Uses the cached bean first. Otherwise it parses the stored JSON. An empty value or a
        // parse failure returns null without caching anything, so the parse is tried again on the
        // next call.
        var bean = currentWallpaper
        if (bean == null) {
            val wpString = SPUtils.getInstance().getString(wallpaperBeanKey)
            if (!TextUtils.isEmpty(wpString)) {
                try {
                    bean = GsonUtils.fromJson(wpString, WallPaperBean::class.java)
                } catch (e: Exception) {
                    return null
                }
                try {
                    currentWallpaper = bean
                } catch (e: Exception) {

                }
            }
        }
        return bean
    }

    /**
     * 播放动画
     *
     * @param context Context
     */
    fun applyVideoWallpaper(context: Context) {
        // Returns without playing when no wallpaper is known. If the resolved file is missing, the
        // player is left as it was.
        if (getWallpaperBean() == null) {
            return
        }
        /// 获取壁纸路径
        val filePath = WallPaperModuleHelper.getWallpaperFilePath(context, getWallpaperBean()!!)
        val file = File(filePath)
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            val item = MediaItem.fromUri(uri)
            // setMediaItem replaces the player's current item, and play starts it looping under
            // the repeat mode set in initPlayer.
            player?.setMediaItem(item)
            player?.play()
        }
    }

    private fun initPlayer(context: Context) {
        // Repeated calls keep the first player, so its listener and settings are applied once.
        if (player != null) {
            return
        }
        player = ExoPlayer.Builder(context).build()
        /// 设置循环播放
        player?.repeatMode = Player.REPEAT_MODE_ONE
        // Every callback only calls Tag.logTag, so playback state never feeds back into the
        // manager's fields.
        player?.addListener(object : Player.Listener {

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.logTag(StringCrypto.decode(""))
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                Tag.logTag(StringCrypto.decode("").plus(playbackParameters.speed).plus(StringCrypto.decode("")).plus(playbackParameters.pitch))
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.logTag(StringCrypto.decode("").plus(error.errorCodeName))
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Tag.logTag(StringCrypto.decode(""))
                    }
                    Player.STATE_BUFFERING -> {
                        Tag.logTag(StringCrypto.decode(""))
                    }
                    Player.STATE_READY -> {
                        Tag.logTag(StringCrypto.decode(""))
                    }
                    Player.STATE_ENDED -> {
                        Tag.logTag(StringCrypto.decode(""))

                    }

                }
            }

        })
        // With playWhenReady set, playback begins as soon as media is ready. The starting volume
        // follows the stored voice flag.
        player?.playWhenReady = true
        player?.volume = if (isVoiceOn()) 1.0f else 0.0f
        player?.prepare()
    }


    fun pausePlayer() {
        player?.pause()
    }

    fun resumePlayback() {
        player?.play()
    }

    /**
     * Common hide path: clearing chargeShowing stops the third action from showing the screen
     * again, and an IntBox is posted on the default EventBus afterwards.
     */
    private fun refreshCharge() {
        chargeShowing = false
        pausePlayer()
        refreshServiceBinder()
        EventBus.getDefault().post(IntBox())
    }

    fun refreshServiceBinder() {
        getServiceBinder()?.hide()
    }

    /**
     * Shows the screen only when a wallpaper is available from memory or storage. It does not
     * start playback itself.
     */
    fun showChargeView() {
        if (getWallpaperBean() != null) {
            getServiceBinder()?.show()
        }
    }

    fun onResume() {}

    /**
     * 充电动画功能开启
     */
    fun start(application: Application) {
        // Calling this again binds again, replaces the receiver and restarts the timer.
        bindChargeService(application)
        initBatteryListener(application)
        initTimer()
    }

    fun init(application: Application) {
        contextRef = WeakReference(application)
        // The player is built whatever the enabled flag says, so the voice controls and
        // applyVideoWallpaper have a player to act on.
        initPlayer(application)
        if (isChargeEnabled()) {
            start(application)
        }
    }

    fun isChargeEnabled(): Boolean {
        // The default is false, so the feature stays off until it is explicitly enabled.
        return SPUtils.getInstance().getBoolean(chargeEnabledKey, false)
    }

    fun enableChargeFeature() {
        SPUtils.getInstance().put(chargeEnabledKey, true)
    }

    fun disableChargeFeature() {
        SPUtils.getInstance().put(chargeEnabledKey, false)
    }

    fun isVoiceOn(): Boolean {
        // The default is false, so the video is muted until the user turns voice on.
        return SPUtils.getInstance().getBoolean(voiceOnKey, false)
    }

    fun enableVoice() {
        player?.volume = 1.0f
        SPUtils.getInstance().put(voiceOnKey, true)
    }

    fun mute() {
        player?.volume = 0.0f
        SPUtils.getInstance().put(voiceOnKey, false)
    }



    /**
     *
     * @param activity Activity
     * @param bean WallPaperBean
     */
    fun applyWallpaper(activity: Activity, bean: WallPaperBean) {
        // The flag is enabled and start runs before the bean is cached and stored as JSON. That
        // JSON is what getWallpaperBean reads after a restart, when the cache is empty.
        enableChargeFeature()
        start(activity.application)
        this.currentWallpaper = bean
        val beanJson = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(wallpaperBeanKey, beanJson)
    }

    /**
     * 保存充电动画设置
     * @param beans 充电动画设置
     */
    fun saveChargeConfig(beans: PopPermissionState) {
        val json = GsonUtils.toJson(beans)
        SPUtils.getInstance().put(chargeConfigKey, json)

    }

    /**
     * A missing or empty value yields a default PopPermissionState instead of null.
     */
    fun loadChargeConfig(): PopPermissionState {
        val json = SPUtils.getInstance().getString(chargeConfigKey)
        if (TextUtils.isEmpty(json)) {
            return PopPermissionState()
        }
        return GsonUtils.fromJson(json, PopPermissionState::class.java)
    }

    /**
     * Type of the tickListener field. Subclasses supply onTick.
     */
    abstract class ChargeTickListener{
        abstract fun onTick()
    }
}
