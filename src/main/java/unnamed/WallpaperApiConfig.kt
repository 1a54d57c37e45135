/*
 * Holds the special-wallpaper query path and picks the service base URL, which comes from an
 * overriding system property or otherwise from the current environment.
 */
package unnamed

object WallpaperApiConfig {

    /** 查询特殊壁纸接口路径 */
    const val QUERY_SPECIAL_WALLPAPER_PATH =
        "innovate-wallpaper-service/api/wallpaper/querySpecialWallpaper"

    fun getBaseUrl(): String {
        // 本机的服务地址（系统属性 wallpaper.api.base）优先于按环境选的地址
        System.getProperty("wallpaper.api.base")?.let { return it }
        // Environments 0 and 2 each get their own host; any other value falls through to the
        // default host.
        return when (AppConfig.currentEnvironment()) {
            0 -> "https://test-api.wallpaper.example/"
            2 -> "https://pre.wallpaper.example/"
            else -> "https://api.wallpaper.example/"
        }
    }

}
