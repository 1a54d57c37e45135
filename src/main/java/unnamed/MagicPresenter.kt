/*
 * Downloads every element image of a magic wallpaper on a new thread, each into the download cache
 * under its materialNo. It then reports success or error with the bean id on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File

/**
 * 下载魔法壁纸的各元素图片到素材目录，完成后回调（id 为魔法壁纸 id）
 */
class MagicPresenter(private val listener: ElementLoadListener) {

    fun bindMagic(bean: MagicBean) {
        Thread {
            // all stops at the first failed fetch; an empty element group counts as an error.
            val ok = bean.elementGroup.isNotEmpty() && bean.elementGroup.all {
                UrlFileFetcher.fetch(it.imgUrl, File(WallPaperModuleHelper.getDownloadCacheDir() + it.materialNo + StringCrypto.decode("")))
            }
            Handler(Looper.getMainLooper()).post {
                if (ok) listener.onLoadSuccess(bean.id) else listener.onLoadError(bean.id)
            }
        }.start()
    }
}
