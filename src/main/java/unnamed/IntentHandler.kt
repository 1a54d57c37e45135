package unnamed

import android.content.Intent

/**
 * 记下本次启动的来源（启动 intent 的 action 与 data），供之后的页面读取。
 */
object IntentHandler {

    var launchAction: String? = null
        private set
    var launchData: String? = null
        private set

    fun handleIntent(intent: Intent?) {
        launchAction = intent?.action
        launchData = intent?.dataString
    }
}
