/*
 * A null url becomes an empty string, so a FileDownloadTask is always created.
 */
package unnamed

/** Makes download tasks: `Downloader.getInstance().url(url).path(path).setListener(listener).start()`. */
object Downloader {
    fun getInstance(): Downloader = this

    fun url(url: String?): FileDownloadTask = FileDownloadTask(url ?: "")
}
