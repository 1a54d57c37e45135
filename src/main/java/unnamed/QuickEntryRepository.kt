package unnamed

import com.dalritro.pipi.wallpaper.timing.operation.bean.BrandNewWallpapersInfo

/**
 * 快捷入口小部件显示的上新壁纸
 */
object QuickEntryRepository {
    private val info = BrandNewWallpapersInfo()

    fun getCount(): Int = info.wps.size

    fun getWallpaperItems(): ArrayList<WallpaperItem> = ArrayList(info.wps)
}
