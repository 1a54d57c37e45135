/*
 * Starts the Sensors Data analytics SDK once per process, then sets user identity, a first-launch
 * profile, shared event properties and event hooks. init is the only public entry point besides
 * registerSuperProperties2, and every sharedInstance() call relies on the SDK having been started
 * first. One hook schedules a flush for matching event ids. Another hook sends a signed OkHttp
 * request with device data at most once per day of the year. State kept across calls is the
 * initialized flag plus preference values read and written through AppPrefs.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.text.util.AESUtils

import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener

import java.io.IOException
import java.util.Calendar

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONObject

object AnalyticsManager {
    /**
     * Set to true on the first accepted init and never reset, so later init calls return
     * immediately.
     */
    private var initialized = false
    private val releaseServerUrl = StringCrypto.decode("")
    private val debugServerUrl = StringCrypto.decode("")
    private val firstLaunchKey = StringCrypto.decode("")

    fun init(context: Context) {
        // Skipped while SessionManager reports no active session; such a call leaves initialized
        // false, so a later call can still start the SDK.
        if (!SessionManager.isActive() || initialized) return
        initialized = true

        val cfg = AppConfig
        // The server URL follows AppConfig.isDebug(), the same flag that turns SDK logging on.
        val options = SAConfigOptions(if (cfg.isDebug()) debugServerUrl else releaseServerUrl)
            .enableHeatMap(true)
            .setAutoTrackEventType(11)
            .enableLog(cfg.isDebug())

        // Must run before every sharedInstance() call below, which all act on the instance started
        // here.
        SensorsDataAPI.startWithConfigOptions(context, options)
        identifyUser()
        SensorsDataAPI.sharedInstance().enableLog(cfg.isDebug())
        sendProfileOnce()
        buildSuperProperties()
        addEventListener2()
        setTrackEventCallback()
        trackFragmentAppView()
        SensorsDataAPI.sharedInstance().trackInstallation(StringCrypto.decode(""))
    }

    private fun trackFragmentAppView() {
        // Exceptions are printed and swallowed so a failure here does not stop init before
        // installation tracking.
        try {
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun identifyUser() {
        val distinctId = getDistinctId()
        SensorsDataAPI.sharedInstance().identify(distinctId)
    }

    /**
     * Builds the encoded app id followed by the device id. When encoding yields an empty string,
     * it falls back to the raw app id, a decoded separator and the device id.
     */
    private fun getDistinctId(): String {
        val sb = StringBuffer()
        val cfg = AppConfig
        if (!TextUtils.isEmpty(SdkCore.encodeValue(cfg.getAppId()))) {
            sb.append(SdkCore.encodeValue(cfg.getAppId()))
            sb.append(DeviceInformation.getDeviceId())
        } else {
            sb.append(cfg.getAppId())
            sb.append(StringCrypto.decode(""))
            sb.append(DeviceInformation.getDeviceId())
        }
        return sb.toString()
    }

    /**
     * Collects app id, channel, product name, version code and fixed values into one JSON object
     * and registers it, so the SDK attaches them to later events.
     */
    private fun buildSuperProperties() {
        val properties = JSONObject()
        properties.put(StringCrypto.decode(""), AppConfig.getAppId())
        properties.put(StringCrypto.decode(""), AppConfig.getChannel())
        properties.put(StringCrypto.decode(""), AppConfig.getProductName())
        properties.put(StringCrypto.decode(""), AppConfig.getChannel())
        properties.put(StringCrypto.decode(""), false)
        properties.put(StringCrypto.decode(""), AppConfig.getAppId())
        // The version code goes in twice, once as a string and once as an int, under different
        // keys.
        properties.put(StringCrypto.decode(""), AppUtils.getAppVersionCode().toString())
        properties.put(StringCrypto.decode(""), AppUtils.getAppVersionCode())
        properties.put(StringCrypto.decode(""), 163)
        registerSuperProperties2(properties)
    }

    fun registerSuperProperties2(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
    }

    private fun addEventListener2() {
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun trackEvent(event: JSONObject?) {
                if (event == null) return
                val eventId = event.optString(StringCrypto.decode(""))
                // Matching events get a flush scheduled on the main thread one second later rather
                // than flushed at once.
                if (eventId.contains(StringCrypto.decode(""))) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        SensorsDataAPI.sharedInstance().flush()
                    }, 1000)
                }
            }

            override fun identify() {}
            override fun login() {}
            override fun logout() {}
            override fun resetAnonymousId() {}
        })
    }

    private fun setTrackEventCallback() {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
            override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                // Only the two named events trigger the daily check; the callback returns true for
                // every event, whatever its name.
                if (eventName != null && (eventName == StringCrypto.decode("") || eventName == StringCrypto.decode(""))) {
                    // Device info is reported at most once per day of the year
                    val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    // Defaults to 0 when unset, and DAY_OF_YEAR starts at 1, so the first run
                    // always sends. Example: stored 45, today 46, so it sends and stores 46; a
                    // second event on day 46 sends nothing. The same day a year later also matches
                    // and is skipped.
                    val savedDay = AppPrefs.getPrefs().getInt(StringCrypto.decode(""), 0)
                    if (dayOfYear != savedDay) {
                        // The day is stored before the request goes out, so a failed request is
                        // not retried that day.
                        AppPrefs.getPrefs().put(StringCrypto.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                        sendDeviceInfo()
                        Handler(Looper.getMainLooper()).postDelayed({
                            SensorsDataAPI.sharedInstance().flush()
                        }, 300)
                    }
                }
                return true
            }
        })
    }

    private fun sendProfileOnce() {
        val prefs = AppPrefs.getPrefs()
        // Defaults to true so the profile is sent on the first run only; the flag is cleared
        // before sending, so later inits skip it.
        if (prefs.getBoolean(firstLaunchKey, true)) {
            AppPrefs.getPrefs().put(firstLaunchKey, false)
            val profile = JSONObject()
            profile.put(StringCrypto.decode(""), AppConfig.getAppId())
            profile.put(StringCrypto.decode(""), AppConfig.getChannel())
            profile.put(StringCrypto.decode(""), AppUtils.getAppName())
            profile.put(StringCrypto.decode(""), AppUtils.getAppVersionCode().toString())
            profile.put(StringCrypto.decode(""), AppUtils.getAppVersionCode())
            profile.put(StringCrypto.decode(""), StringCrypto.decode(""))
            SensorsDataAPI.sharedInstance().profileSetOnce(profile)
        }
    }

    private fun sendDeviceInfo() {
        // The URL is a base chosen by the debug flag, then fixed pieces, the AES-encrypted device
        // id and finally the app id.
        val url = StringBuffer()
        if (AppConfig.isDebug()) {
            url.append(StringCrypto.decode(""))
        } else {
            url.append(StringCrypto.decode(""))
        }
        url.append(StringCrypto.decode(""))
        url.append(StringCrypto.decode(""))
        url.append(AESUtils.encrypt(DeviceInformation.getDeviceId()))
        url.append(StringCrypto.decode(""))
        url.append(AppConfig.getAppId())

        // The current time in milliseconds is handed to SignedRequestFactory, which builds the
        // request from the assembled URL.
        val requestFactory = SignedRequestFactory(System.currentTimeMillis().toString())
        val request = requestFactory.createSignedRequest(url.toString())
        // A new OkHttpClient is built for each send; the request runs asynchronously and both
        // outcomes are only logged.
        OkHttpClient.Builder().build().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.log(StringCrypto.decode(""), StringCrypto.decode(""))
            }

            override fun onResponse(call: Call, response: Response) {
                Logger.log(StringCrypto.decode(""), StringCrypto.decode("") + response.code + StringCrypto.decode("") + response.message + "}")
            }
        })
    }
}
