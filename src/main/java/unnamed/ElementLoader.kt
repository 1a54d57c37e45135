/*
 * Each load fetches its files on a new thread, then posts one success or error call to the
 * listener on the main thread, tagged with the id given at construction.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import java.io.File

/**
 * 下载素材后回调：落地壁纸的一组元素图片到素材目录；4D 壁纸的各图层到主题目录（按 layer 命名，由后到前）
 */
class ElementLoader(private val id: Int, private val listener: ElementLoadListener) {

    fun load(group: LandingElementGroupBean) {
        Thread {
            // all stops at the first failed fetch, so later elements are not fetched; an empty
            // element list counts as success.
            val ok = group.elements.all {
                UrlFileFetcher.fetch(it.imgUrl, File(ElementRepository.buildPath(it.materialNo.toString())))
            }
            Handler(Looper.getMainLooper()).post {
                if (ok) listener.onLoadSuccess(id) else listener.onLoadError(id)
            }
        }.start()
    }

    fun load(bean: GravityBean) {
        val themeDir = File(WallPaperModuleHelper.getWallpaperTempDir(), WallpaperRecord(bean).path)
        Thread {
            val layers = bean.imageGroup ?: arrayListOf()
            // Unlike the element group, a null or empty layer list counts as failure.
            val ok = layers.isNotEmpty() && layers.all {
                // Layer 7 is written as layer_007 and layer 12 as layer_012.
                UrlFileFetcher.fetch(it.imgUrl, File(themeDir, "layer_%03d".format(it.layer)))
            }
            Handler(Looper.getMainLooper()).post {
                if (ok) listener.onLoadSuccess(id) else listener.onLoadError(id)
            }
        }.start()
    }
}
