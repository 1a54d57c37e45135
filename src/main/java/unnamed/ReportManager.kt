/*
 * Asks the shared Sensors Analytics instance to send its queued events immediately.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 埋点队列：立即把已记下的事件发出。
 */
object ReportManager {

    fun flush() {
        SensorsDataAPI.sharedInstance().flush()
    }
}
