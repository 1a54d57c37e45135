/*
 * Runs one DownloadTask at a time: running marks the busy slot, enqueue starts work at once when
 * idle, and the success or error callback clears the slot and starts the next waiting task.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.DownloadTask

/**
 * 下载队列：任务按加入的顺序逐个下载到各自的保存路径
 */
class DownloadQueue {

    private val pending = ArrayDeque<DownloadTask>()
    private var running: DownloadTask? = null

    fun enqueue(task: DownloadTask) {
        // A task equal to the running one or to one already waiting is ignored, so it is not
        // downloaded twice.
        if (task == running || pending.contains(task)) return
        pending.addLast(task)
        startNext()
    }

    /** 丢掉还没开始的任务 */
    fun clear() {
        pending.clear()
    }

    private fun startNext() {
        if (running != null) return
        val task = pending.removeFirstOrNull() ?: return
        running = task
        Downloader.getInstance().url(task.url).path(task.savePath).setListener(object : DownloadListener() {
            override fun onSuccess(task: FileDownloadTask?) = finish()

            override fun onError(task: FileDownloadTask?, error: Throwable?) = finish()
        }).start()
    }

    private fun finish() {
        running = null
        startNext()
    }
}
