/*
 * Keeps one process-wide state: a queue of beans, the ids already queued and a running flag.
 * startDownload feeds the queue and starts startNextDownload when idle, which handles one bean at
 * a time; download fetches at once for a listener and bypasses the queue. The queue needs init to
 * have stored a context first.
 */
package com.dalritro.pipi.wallpaper.detail

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import unnamed.FileDownloadTask
import unnamed.ProgressListener
import unnamed.StringCrypto

/**
 * Downloads wallpaper files to [WallPaperModuleHelper.getWallpaperFilePath]: one asked for now, or the ones
 * queued to be ready before they are shown (one after the other).
 */
object DownloadHelper {

    val instance: DownloadHelper
        get() = this

    private var appContext: Context? = null
    /**
     * getDownloadingIds returns this same list, not a copy, so changes made by callers affect
     * which beans startDownload accepts.
     */
    private val downloadingIds = ArrayList<Int>()
    private val queue = LinkedList<WallPaperBean>()
    private var queueRunning = false

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getDownloadingIds(): MutableList<Int> = downloadingIds

    /** Downloads [bean]'s file unless it is there; [listener] gets the bean when the file is ready. */
    fun download(context: Context, bean: WallPaperBean, listener: ProgressListener<WallPaperBean>?, mode: Int = 0) {
        val path = WallPaperModuleHelper.getWallpaperFilePath(context, bean)
        if (File(path).exists()) {
            listener?.onResult(bean)
            return
        }
        val title = Ref.ObjectRef<String>().apply { element = StringCrypto.decode("") }
        FileDownloadTask(urlOf(bean), path).setListener(DownloadHelperSecondListener(title, bean, listener)).start()
    }

    /** Queues [bean]'s file to be downloaded in the background. */
    fun startDownload(bean: WallPaperBean) {
        if (downloadingIds.contains(bean.id)) return
        downloadingIds.add(bean.id)
        queue.add(bean)
        // When a download is already running, the new bean just waits in the queue for that chain
        // to reach it.
        if (!queueRunning) startNextDownload(this)
    }

    fun startNextDownload(helper: DownloadHelper) {
        val context = helper.appContext
        val bean = helper.queue.poll()
        // With no context, because init was not called, the bean just polled is dropped and the
        // chain stops.
        if (context == null || bean == null) {
            helper.queueRunning = false
            return
        }
        helper.queueRunning = true
        val path = WallPaperModuleHelper.getWallpaperFilePath(context, bean)
        if (File(path).exists()) {
            startNextDownload(helper)
            return
        }
        val ref = Ref.ObjectRef<WallPaperBean>().apply { element = bean }
        FileDownloadTask(urlOf(bean), path).setListener(DownloadHelperFirstListener(ref)).start()
    }

    fun clearCache() {
        appContext?.externalCacheDir?.let { FileUtils.deleteAllInDir(it) }
    }

    /**
     * The first non-empty link wins. For example, a bean with an empty downloadUrl and a videoUrl
     * set downloads the video; when both are empty it falls back to wallpaperImg.
     */
    private fun urlOf(bean: WallPaperBean): String = when {
        !bean.downloadUrl.isNullOrEmpty() -> bean.downloadUrl!!
        !bean.videoUrl.isNullOrEmpty() -> bean.videoUrl!!
        else -> bean.wallpaperImg
    }
}
