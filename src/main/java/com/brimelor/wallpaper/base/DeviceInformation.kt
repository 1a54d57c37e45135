/*
 * Collects device facts for the app: OS release, model, brand, screen size, a persistent device id
 * and a coarse network label. Screen size comes from display metrics that are read once from the
 * application resources and then cached in this object. The device id is read from app preferences
 * first. If that is empty, the system Android ID is read and written back to preferences, so later
 * calls return the stored value. The network label checks ethernet first, then sorts the active
 * network by transport and, for mobile, by subtype.
 */
package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import unnamed.AppConfig
import unnamed.AppPrefs

@SuppressLint("MissingPermission")
object DeviceInformation  {
    /**
     * Filled on the first screen-size query and kept for the life of the object; neither getter
     * loads it again once it is set.
     */
    private var displayMetrics: DisplayMetrics? = null

    fun getOsVersion(): String{
        return Build.VERSION.RELEASE
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getBrand(): String? {
        return Build.BRAND
    }

    /**
     * Shares the lazy cache with getScreenHeight, so whichever getter runs first loads the
     * metrics; null is returned only if the cache stayed null.
     */
    fun getScreenWidth(): Int? {
        if (displayMetrics == null) {
            displayMetrics = AppConfig.application.resources!!.displayMetrics
        }
        return displayMetrics?.widthPixels
    }

    fun getScreenHeight(): Int? {
        if (displayMetrics == null) {
            displayMetrics = AppConfig.application.resources!!.displayMetrics
        }
        return displayMetrics?.heightPixels
    }

    /** 设备 id 在本地存储中的键（调试页可覆盖它） */
    const val DEVICE_ID_KEY = "AndroidId"

    @SuppressLint("HardwareIds")
     fun getDeviceId(): String {
        val key = DEVICE_ID_KEY
        val androidId = AppPrefs.prefs().getString(key, null)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        } else {
            val id = Settings.Secure.getString(
                AppConfig.application.contentResolver, Settings.Secure.ANDROID_ID
            )
            if (!id.isNullOrEmpty()) {
                AppPrefs.prefs().put(key, id)
                return id
            }
            return "android_null"
        }
    }

    /**
     * NETWORK_UNKNOWN and NETWORK_NO both end up as "NULL" in getNetworkTypeName.
     */
    enum class NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

     /**
      * Example: an LTE subtype gives NETWORK_4G, which gives "4G"; no active network gives
      * NETWORK_NO, which falls to the else branch and gives "NULL".
      */
     fun getNetworkTypeName() = getNetworkType(AppConfig.application).run {
        when (this) {
            NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkType.NETWORK_5G -> "5G"
            NetworkType.NETWORK_4G -> "4G"
            NetworkType.NETWORK_3G -> "3G"
            NetworkType.NETWORK_2G -> "2G"
            else -> "NULL"
        }
    }

     private fun getNetworkType(context: Context): NetworkType {
        // Stays NETWORK_NO when there is no active network info or it is not available.
        var netType: NetworkType = NetworkType.NETWORK_NO
        // Ethernet is checked before the active network, so a connected or connecting ethernet
        // link reports ETHERNET whatever the active network is.
        if (isEthernetConnected(context)) {
            return NetworkType.NETWORK_ETHERNET
        }
        val info = getActiveNetworkInfo(context)
        if (info != null && info.isAvailable) {

            if (info.type == ConnectivityManager.TYPE_WIFI) {
                netType = NetworkType.NETWORK_WIFI
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GSM,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    -> netType = NetworkType.NETWORK_2G
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    -> netType = NetworkType.NETWORK_3G
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_IWLAN,
                    -> netType = NetworkType.NETWORK_4G
                    TelephonyManager.NETWORK_TYPE_NR -> netType = NetworkType.NETWORK_5G
                    else -> {
                        // Unknown subtypes still count as 3G when their name is a known 3G standard
                        val subtypeName = info.subtypeName
                        // Example: a subtype name of "wcdma" matches ignoring case and gives 3G; a
                        // null name matches none of the three and gives UNKNOWN.
                        netType = if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                            || subtypeName.equals("WCDMA", ignoreCase = true)
                            || subtypeName.equals("CDMA2000", ignoreCase = true)
                        ) NetworkType.NETWORK_3G else NetworkType.NETWORK_UNKNOWN
                    }
                }
            } else {
                // An available network that is neither Wi-Fi nor mobile counts as UNKNOWN, not NO.
                netType = NetworkType.NETWORK_UNKNOWN
            }
        }
        return netType
    }
    @SuppressLint("MissingPermission")
    private fun isEthernetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when the system has no ethernet NetworkInfo or it has no state.
        val ethernet = cm!!.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET) ?: return false
        val state = ethernet.state ?: return false
        // compareTo equal to 0 means the same enum constant, so only CONNECTED or CONNECTING count
        // as connected.
        return state.compareTo(NetworkInfo.State.CONNECTED) == 0 || state.compareTo(
            NetworkInfo.State.CONNECTING
        ) == 0
    }

    @SuppressLint("MissingPermission")
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // May be null when there is no default network; getNetworkType then keeps NETWORK_NO.
        return cm.activeNetworkInfo
    }
}
