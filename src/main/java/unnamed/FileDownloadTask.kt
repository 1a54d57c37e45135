/*
 * Downloads one URL to a file path on a new background thread through a shared OkHttp client. It
 * reports start, progress, success or error to an optional listener, and every listener call is
 * posted to the main thread. Set the path (in the constructor or with path()) and the listener
 * before start(), because download() reads both.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads [url] to [path] on a background thread (through a temporary file), reporting to its listener. */
class FileDownloadTask(val url: String, var path: String = "") {

    private var listener: DownloadListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun path(path: String): FileDownloadTask {
        this.path = path
        return this
    }

    fun setListener(listener: DownloadListener): FileDownloadTask {
        this.listener = listener
        return this
    }

    fun start() {
        mainHandler.post { listener?.onStart(this) }
        Thread {
            try {
                download()
                mainHandler.post { listener?.onSuccess(this) }
            } catch (e: Exception) {
                mainHandler.post { listener?.onError(this, e) }
            }
        }.start()
    }

    private fun download() {
        val target = File(path)
        target.parentFile?.mkdirs()
        // Bytes go to the path plus .tmp first, so the target only appears once it is fully
        // written and renamed.
        val temp = File("$path.tmp")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("no body for $url")
            // OkHttp gives -1 when the length is unknown, so listeners then receive -1 as the
            // total.
            val total = body.contentLength().toInt()
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var current = 0
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        current += read
                        // Copied into a val so each posted callback reports the count at that
                        // read, not a later one.
                        val done = current
                        mainHandler.post { listener?.onProgress(this, done, total) }
                    }
                }
            }
        }
        if (!temp.renameTo(target)) throw IOException("cannot move the download to $path")
    }

    companion object {
        private const val BUFFER_SIZE = 64 * 1024
        private val client = OkHttpClient()
    }
}
