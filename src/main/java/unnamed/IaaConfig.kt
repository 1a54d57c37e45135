/*
 * The free mode follows the ad switch directly, read anew on every call.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdManager

/**
 * 免费（看广告）模式的配置：广告开关开着时为 true
 */
object IaaConfig {
    fun isEnabled(): Boolean = AdManager.isEnabled()
}
