/*
 * Gives several names to one accessor so that callers written in different styles all reach the
 * same store.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * 应用自己的键值存储（默认 SharedPreferences）。
 */
object AppPrefs {

    /**
     * Every other accessor in this object delegates to this call.
     */
    fun prefs(): SPUtils = SPUtils.getInstance()

    /** prefs() 的其他叫法 */
    fun preferences(): SPUtils = prefs()

    fun getPrefs(): SPUtils = prefs()

    fun getSpUtils(): SPUtils = prefs()

    /** Java 式单例写法的调用方（AppPrefs.instance.preferences）用 */
    val instance: AppPrefs
        get() = this

    val preferences: SPUtils
        get() = prefs()
}
