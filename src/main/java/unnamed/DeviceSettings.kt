package unnamed

import com.brimelor.wallpaper.base.DeviceInformation

/**
 * 设备相关的调试设置：设备 id 覆盖（写入 DeviceInformation 读取的那一项）、是否自然量、广告调试回调。
 */
object DeviceSettings {

    /** 调试时广告 SDK 是否上报、是否打日志 */
    interface Listener {
        fun shouldUpload(): Boolean
        fun shouldLog(): Boolean
    }

    var adCallback: Listener? = null
        private set

    fun setAdCallback(listener: Listener) {
        adCallback = listener
    }

    /** 当前设备 id；设置后 DeviceInformation.getDeviceId() 返回设置的值 */
    var deviceId: String
        get() = DeviceInformation.getDeviceId()
        set(value) {
            AppPrefs.prefs().put(DeviceInformation.DEVICE_ID_KEY, value)
        }

    /** 是否自然量：以主 tab 配置为准，未取到时视为自然量 */
    val isNatural: Boolean
        get() = UserStatusManager.mainTab?.naturalStatus ?: true
}
