package unnamed

object WallpaperApiConfig {

    /** 查询特殊壁纸接口路径 */
    const val QUERY_SPECIAL_WALLPAPER_PATH =
        "innovate-wallpaper-service/api/wallpaper/querySpecialWallpaper"

    fun getBaseUrl(): String {
        return when (AppConfig.currentEnvironment()) {
            0 -> "https://test-api.wallpaper.example/"
            2 -> "https://pre.wallpaper.example/"
            else -> "https://api.wallpaper.example/"
        }
    }

}
