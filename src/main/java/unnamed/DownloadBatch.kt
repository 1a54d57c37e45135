/*
 * Tasks wait in a FIFO deque; start() launches concurrency of them, and each task that ends, by
 * success or error, pulls the next one.
 */
package unnamed

/**
 * 一批下载任务：同时至多 concurrency 个，一个结束（成功或失败）再开下一个；每个任务的进度都交给同一个监听
 */
class DownloadBatch(private val listener: DownloadListener) {
    private var concurrency = 1
    private val pending = ArrayDeque<FileDownloadTask>()

    fun prepare() {
        pending.clear()
    }

    fun setConcurrency(count: Int) {
        concurrency = maxOf(1, count)
    }

    fun setTasks(tasks: List<FileDownloadTask>) {
        pending.addAll(tasks)
    }

    fun start() {
        // With 5 tasks and concurrency 2, tasks 1 and 2 start here and task 3 starts when either
        // ends; with fewer tasks than concurrency, the extra next() calls find the deque empty and
        // return.
        repeat(concurrency) { next() }
    }

    private fun next() {
        val task = pending.removeFirstOrNull() ?: return
        // Only start, progress, success and error reach the batch listener; wait and pause are not
        // forwarded.
        task.setListener(object : DownloadListener() {
            override fun onStart(task: FileDownloadTask?) = listener.onStart(task)
            override fun onProgress(task: FileDownloadTask?, current: Int, total: Int) = listener.onProgress(task, current, total)
            override fun onSuccess(task: FileDownloadTask?) {
                listener.onSuccess(task)
                next()
            }

            override fun onError(task: FileDownloadTask?, error: Throwable?) {
                listener.onError(task, error)
                next()
            }
        }).start()
    }
}
