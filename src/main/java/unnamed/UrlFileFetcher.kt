/*
 * Downloads a URL into a file with a blocking OkHttp call, so it must not run on the main thread;
 * it returns true when the file is there.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 把网络文件下载到本地（已存在且非空时直接复用），供素材、宠物动画等使用；在后台线程调用
 */
object UrlFileFetcher {

    private val client by lazy { OkHttpClient() }

    fun fetch(url: String?, file: File): Boolean {
        // A file that already exists and is not empty is reused even when url is null, with no
        // network access.
        if (file.exists() && file.length() > 0) return true
        if (url.isNullOrEmpty()) return false
        return try {
            // use() closes the response, and its body, on every path.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body makes fetch return false, leaving no file
                // behind.
                if (!response.isSuccessful || body == null) return false
                file.parentFile?.mkdirs()
                // Bytes go to a .tmp file first, so a half-finished download never passes the
                // exists-and-non-empty check above.
                val tmp = File(file.path + ".tmp")
                tmp.outputStream().use { out -> body.byteStream().copyTo(out) }
                // The result of fetch is whether the rename succeeded.
                tmp.renameTo(file)
            }
        } catch (e: Exception) {
            // Any exception, whether from the network or from writing the file, gives false.
            false
        }
    }
}
