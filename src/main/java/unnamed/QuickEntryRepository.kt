package unnamed

import com.dalritro.pipi.wallpaper.timing.operation.bean.BrandNewWallpapersInfo

/**
 * 快捷入口小部件显示的上新壁纸：服务端返回后由 WidgetManager.loadBrandNewWallpapers 存入
 */
object QuickEntryRepository {
    private var info = BrandNewWallpapersInfo()

    fun setInfo(info: BrandNewWallpapersInfo) {
        this.info = info
    }

    fun getCount(): Int = info.wps.size

    fun getWallpaperItems(): ArrayList<WallpaperItem> = ArrayList(info.wps)
}
