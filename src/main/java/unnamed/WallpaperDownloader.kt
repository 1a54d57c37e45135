package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * Downloads the files of a wallpaper set one after the other; [callback] gets 200 when all are there,
 * 500 when one fails.
 */
class WallpaperDownloader(
    private val activity: Activity,
    private val wallPapers: List<WallPaperBean>,
    private val callback: (Int) -> Unit
) {
    fun start() {
        next(0)
    }

    private fun next(index: Int) {
        if (index >= wallPapers.size) {
            callback(200)
            return
        }
        DownloadHelper.download(activity, wallPapers[index], object : ProgressListener<WallPaperBean> {
            override fun onProgress(progress: Int, total: Int) {
            }

            // the download listener's error answer
            override fun onComplete() {
                callback(500)
            }

            override fun onResult(value: WallPaperBean) {
                next(index + 1)
            }
        })
    }
}
