package unnamed

/** What a [DownloadTask2] reports while it downloads; sizes in bytes. Called on the main thread. */
abstract class DownloadListener {
    open fun onWait(task: DownloadTask2?, current: Int, total: Int) {}

    open fun onStart(task: DownloadTask2?) {}

    open fun onProgress(task: DownloadTask2?, current: Int, total: Int) {}

    open fun onPause(task: DownloadTask2?, current: Int, total: Int) {}

    open fun onSuccess(task: DownloadTask2?) {}

    open fun onError(task: DownloadTask2?, error: Throwable?) {}
}
