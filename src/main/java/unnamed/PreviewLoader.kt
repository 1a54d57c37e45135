package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import java.io.File

/**
 * 下载落地壁纸的背景图到临时目录（与 ElementRepository.setPendingPath 的路径一致）
 */
class PreviewLoader(private val listener: ElementLoadListener) {

    fun prepare(bean: LandingBean) {
        val key = if (bean.make) "${bean.id}${StringCrypto.decrypt("")}" else bean.id.toString()
        val file = File(WallPaperModuleHelper.getTempCacheDir() + key + StringCrypto.decode(""))
        Thread {
            val ok = UrlFileFetcher.fetch(bean.sourceImage, file)
            Handler(Looper.getMainLooper()).post {
                if (ok) listener.onLoadSuccess(bean.id) else listener.onLoadError(bean.id)
            }
        }.start()
    }
}
