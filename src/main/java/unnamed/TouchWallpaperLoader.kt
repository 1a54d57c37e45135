/*
 * Fetches the bean's cover and then its background on a new thread, then reports the bean to
 * callback on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperRenderer
import java.io.File

/**
 * 下载触摸壁纸的封面和背景图到缓存目录
 */
class TouchWallpaperLoader(
    private val bean: TouchWallpaperBean,
    private val callback: ResultCallback2<TouchWallpaperBean, TouchWallpaperBean>
) {
    fun load() {
        Thread {
            // The && stops early, so the background is not fetched when the cover fails. Files
            // that already exist and are not empty count as done without any network access.
            val ok = UrlFileFetcher.fetch(bean.getCoverUrl(), File(TouchWallpaperRenderer.coverPath(bean))) &&
                    UrlFileFetcher.fetch(bean.getBgUrl(), File(TouchWallpaperRenderer.bgPath(bean)))
            // The result is posted to the main looper, so callback code can touch views.
            Handler(Looper.getMainLooper()).post {
                if (ok) callback.onSuccess(bean) else callback.onFailure(bean)
            }
        }.start()
    }
}
