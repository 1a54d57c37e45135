/*
 * Packs four string values into one JSONObject under keys from StringCrypto.decode and hands it to
 * EventTracker.track as one event.
 */
package unnamed

import org.json.JSONObject

object AnalyticsReporter {

    fun sendEvent(first: String, second: String, third: String, fourth: String) {

            val data = JSONObject().apply {
            put(StringCrypto.decode(""), first)
            put(StringCrypto.decode(""), second)
            put(StringCrypto.decode(""), third)
            put(StringCrypto.decode(""), fourth)
        }
        EventTracker.track(StringCrypto.decode(""), data)
    }
}
