/*
 * Keeps one process-wide manager that stores the Airpods popup config as JSON in SPUtils and shows
 * a system overlay popup when a Bluetooth device connects. Saving or clearing the config also
 * starts or stops AirpodsService, and startServiceIfConfigured starts the service only when a
 * stored config exists. onDeviceConnected reads a level from the device by reflection and passes
 * it to showPopView, which builds an AirpodsPopView styled from getConfig and adds it to the
 * WindowManager. The popup is held by a weak reference that its dismiss listener clears, so at
 * most one popup shows at a time.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
import android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
import android.view.WindowManager.LayoutParams.TYPE_PHONE
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.AirpodsService
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import java.lang.ref.WeakReference
import unnamed.StringCrypto

/**
 * Description : Airpods配置
 */
class AirpodsManager private constructor() {

    companion object {
        @JvmField
        val CONFIG_KEY: String = StringCrypto.decode("")

        /**
         * Created on first access under a lock, so concurrent callers share one instance.
         */
        val instance: AirpodsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AirpodsManager() }

        /**
         * Java callers see this accessor as instanceOf() on the companion.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * 弹窗View
     */
    private var popView: WeakReference<AirpodsPopView>? = null

    fun release() {
        // nothing to release
    }

    /**
     * Looks up a no-argument method on the device's runtime class by a decoded name and casts its
     * result to Int as the level. Any failure, such as a missing method or a non-Int result, is
     * printed, and no popup appears.
     */
    fun onDeviceConnected(device: BluetoothDevice) {
        try {
            val method = device.javaClass.getMethod(StringCrypto.decode(""))
            val level = method.invoke(device) as Int
            Tag.logTag(StringCrypto.decode("") + device.name + StringCrypto.decode("") + level)
            showPopView(level, device.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPopView(level: Int, name: String) {
        // While an earlier popup is still referenced, a new connection shows nothing.
        if (popView?.get() != null) {
            return
        }
        // Throws NullPointerException if the application instance is not yet available.
        val application = MainApplication.getInstanceOrNull()!!
        val windowManager = application.getSystemService(StringCrypto.decode("")) as WindowManager
        val layoutParams = createLayoutParams()
        val context = application.applicationContext
        val view = AirpodsPopView(context)

        val config = getConfig()
        view.setAirpodsStyle(config.widgetCode)
        view.setDeviceName(if (config.customName.isNotEmpty()) config.customName else name)
        // A level of -1 is shown as 100; any other value, negative ones included, is passed on
        // unchanged.
        view.updateBattery(if (level != -1) level else 100, false)
        // A tap dismisses the popup with animation and opens AirpodsMainAct with the configured
        // widget code.
        view.setAirpodsViewClickListener {
            updatePopState(true)
            AirpodsMainAct.start(application.applicationContext, config.widgetCode)
        }
        view.onDismissListener = (object : AirpodsPopView.OnDismissListener {
            override fun onDismiss() {
                // Reads the manager's field rather than the local view, so a second dismiss finds
                // null and does not remove the view again.
                val popView = popView?.get() ?: return
                windowManager.removeView(popView)
                this@AirpodsManager.popView = null
            }
        })
        // popView is set only after the view is attached and shown, and from then on the guard at
        // the top of this method takes effect.
        windowManager.addView(view, layoutParams)
        view.show()
        popView = WeakReference(view)

    }

    /**
     * 隐藏弹窗
     */
    private fun updatePopState(anim: Boolean = false) {
        // Does nothing if no popup is referenced or the view has been collected; the view is
        // removed from the window in the dismiss listener.
        val popView = popView?.get() ?: return
        popView.dismiss(anim)
    }

    /**
     * 创建属性
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        val layoutParams = WindowManager.LayoutParams()
        // From API 26 (O) overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        layoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TYPE_APPLICATION_OVERLAY else TYPE_PHONE
        // The window never takes focus, can appear over the lock screen, turns the screen on and
        // keeps it on while present.
        layoutParams.flags = FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL or FLAG_KEEP_SCREEN_ON or FLAG_LAYOUT_IN_SCREEN or FLAG_LAYOUT_NO_LIMITS or FLAG_FULLSCREEN or FLAG_LAYOUT_INSET_DECOR or FLAG_WATCH_OUTSIDE_TOUCH or FLAG_SHOW_WHEN_LOCKED or FLAG_TURN_SCREEN_ON
        layoutParams.format = PixelFormat.RGBA_8888
        // Sized to the full screen and pinned at the top-left origin, so the popup view covers the
        // whole display.
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.height = ScreenUtils.getScreenHeight()
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = 0
        layoutParams.y = 0
        return layoutParams
    }

    /**
     * 清除配置并停止服务
     */
    fun clearConfig() {
        // The config is removed before the service is stopped, so a later startServiceIfConfigured
        // finds no config.
        SPUtils.getInstance().remove(CONFIG_KEY)
        stopAirpodsService()
    }

    /**
     * 是否有配置
     */
    fun hasConfig(): Boolean = SPUtils.getInstance().getString(CONFIG_KEY).isNotEmpty()

    /**
     * 是否有配置,有则开启服务
     */
    fun startServiceIfConfigured() {
        if (hasConfig()) {
            startAirpodsService()
        }
    }

    /**
     * 保存配置并开启服务
     */
    fun saveConfig(airpodsConfig: AirpodsConfig) {
        // Stores the whole config as one JSON string, replacing any earlier one, and then starts
        // the service.
        val string = GsonUtils.toJson(airpodsConfig)
        SPUtils.getInstance().put(CONFIG_KEY, string)
        startAirpodsService()
    }


    /**
     * 获取配置
     */
    fun getConfig(): AirpodsConfig {
        val configJson = SPUtils.getInstance().getString(CONFIG_KEY)
        // An empty stored string counts as no config and yields a fresh default AirpodsConfig,
        // which is not saved.
        return if (configJson.isNotEmpty()) {
            GsonUtils.fromJson(configJson, AirpodsConfig::class.java)
        } else {
            AirpodsConfig()
        }
    }

    private fun startAirpodsService() {
        val application = MainApplication.getInstanceOrNull()!!
        application.startService(Intent(application, AirpodsService::class.java))
    }

    private fun stopAirpodsService() {
        val application = MainApplication.getInstanceOrNull()!!
        application.stopService(Intent(application, AirpodsService::class.java))
    }
}
