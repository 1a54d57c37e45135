/*
 * path is the bean id as text, and name is the wallpaper name, or empty when it is null.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/**
 * 4D 壁纸在本地的主题目录名和主题名
 */
class WallpaperRecord(bean: GravityBean) {
    val path: String = bean.id.toString()
    val name: String = bean.wallpaperName ?: ""
}
