/*
 * Downloads a URL into the activity's cache directory with Downloader, then streams the file to
 * the gallery through GallerySaver. Save results reach the callback on the main thread.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.base.utils.media.MediaSaveError
import java.io.File
import java.io.FileInputStream

/**
 * 把网络图片下载到缓存目录，再存入相册；结果在主线程回调
 */
object MediaDownloader {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(activity: Activity, url: String, callback: DownloadCallback) {
        // The file name is the last path segment without its query, e.g. .../img/a.jpg?s=1 gives
        // a.jpg; an empty result falls back to the current time in milliseconds.
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { System.currentTimeMillis().toString() }
        val file = File(activity.cacheDir, name)
        Downloader.getInstance().url(url).path(file.path).setListener(object : DownloadListener() {
            override fun onSuccess(task: FileDownloadTask?) {
                GallerySaver.saveStream(activity, FileInputStream(file), name, object : GallerySaver.SaveCallback {
                    // Save progress is ignored.
                    override fun onProgress(progress: Int, total: Int) {}
                    override fun onComplete() {
                        mainHandler.post { callback.onSuccess() }
                    }

                    override fun onError() {
                        mainHandler.post { callback.onFailure(MediaSaveError.SAVE_FAILED) }
                    }
                })
            }

            override fun onError(task: FileDownloadTask?, error: Throwable?) {
                // Unlike the save results, this failure is not posted through mainHandler.
                callback.onFailure(MediaSaveError.DOWNLOAD_FAILED)
            }
        }).start()
    }
}
