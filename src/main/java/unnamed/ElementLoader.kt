package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import java.io.File

/**
 * 下载一组落地元素的图片到素材目录，全部就绪后回调
 */
class ElementLoader(private val id: Int, private val listener: ElementLoadListener) {

    fun load(group: LandingElementGroupBean) {
        Thread {
            val ok = group.elements.all {
                UrlFileFetcher.fetch(it.imgUrl, File(ElementRepository.buildPath(it.materialNo.toString())))
            }
            Handler(Looper.getMainLooper()).post {
                if (ok) listener.onLoadSuccess(id) else listener.onLoadError(id)
            }
        }.start()
    }
}
