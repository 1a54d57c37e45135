package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * 应用自己的键值存储（默认 SharedPreferences）。
 */
object AppPrefs {

    fun prefs(): SPUtils = SPUtils.getInstance()
}
