package com.dalritro.pipi.wallpaper.launcher

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment

/**
 * Makes the test's application the one the blankj helpers use, with no preference store cached: those helpers
 * keep the first application of the JVM and its preference stores in static fields, which would carry what one
 * test saved (the user's consent, counters) into the next.
 */
object FreshInstall {

    fun reset() {
        val stores = SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null)
        (stores as MutableMap<*, *>).clear()
        Utils.init(RuntimeEnvironment.getApplication())
    }
}
