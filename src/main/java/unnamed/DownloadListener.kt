package unnamed

/** What a [FileDownloadTask] reports while it downloads; sizes in bytes. Called on the main thread. */
abstract class DownloadListener {
    open fun onWait(task: FileDownloadTask?, current: Int, total: Int) {}

    open fun onStart(task: FileDownloadTask?) {}

    open fun onProgress(task: FileDownloadTask?, current: Int, total: Int) {}

    open fun onPause(task: FileDownloadTask?, current: Int, total: Int) {}

    open fun onSuccess(task: FileDownloadTask?) {}

    open fun onError(task: FileDownloadTask?, error: Throwable?) {}
}
