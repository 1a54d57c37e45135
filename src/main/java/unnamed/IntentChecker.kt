package unnamed

import android.content.Intent

/**
 * 页面是否由需要重启应用的入口打开（由打开方放入的标记）
 */
object IntentChecker {
    fun checkIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(StringCrypto.decode(""), false) == true
}
