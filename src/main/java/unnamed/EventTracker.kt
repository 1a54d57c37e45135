package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点：把事件和它的属性交给神策 SDK（AnalyticsManager 在用户同意隐私政策后才启动 SDK，之前的事件不会发出）。
 */
object EventTracker {

    /** 上报一个事件 */
    @JvmStatic
    fun track(eventName: String, properties: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    fun trackEvent(eventName: String, properties: JSONObject?) = track(eventName, properties)

    fun report(eventName: String, properties: JSONObject?) = track(eventName, properties)

    /** 事件属性：调用方给出的各项按顺序记下 */
    @JvmStatic
    fun buildParams(vararg values: Any?): JSONObject {
        val properties = JSONObject()
        values.forEachIndexed { index, value -> properties.put(index.toString(), value ?: "") }
        return properties
    }

    fun buildEvent(vararg values: Any?): JSONObject = buildParams(*values)

    fun createEvent(vararg values: Any?): JSONObject = buildParams(*values)

    /** 付费页的事件属性：各项按顺序，来源页在最后 */
    fun createBean(vararg values: Any?, fromPage: String): JSONObject = buildParams(*values, fromPage)

    /** Java 式单例写法的调用方（EventTracker.instance.track）用 */
    val instance: EventTracker
        get() = this

    fun copy(vararg values: Any?): JSONObject = buildParams(*values)
}
