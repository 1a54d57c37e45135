/*
 * Opens MainActivity with the incoming intent's data URI. Only the data is carried over, not
 * extras or action.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dalritro.pipi.wallpaper.main.MainActivity

/**
 * 通过链接（intent 带 data）启动时：打开主页并把链接交给它。
 */
object DeepLinkHandler {

    fun isDeepLink(intent: Intent?): Boolean = intent?.data != null

    fun handleDeepLink(activity: Activity, intent: Intent) {
        activity.startActivity(Intent(activity, MainActivity::class.java).setData(intent.data))
    }
}
