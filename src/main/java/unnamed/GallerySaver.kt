/*
 * Copies wallpaper files into the device's shared media store and checks whether matching entries
 * already exist there. saveWallpaper takes a wallpaper as a video: it uses the local file from
 * WallPaperModuleHelper, or downloads it to that path first through Downloader, then hands a
 * stream to saveVideoInBackground. downloadWallpaper downloads an image into the detail cache
 * directory and passes it to saveStream. Both copy routines insert a media row through insertImage
 * or insertVideo, then stream bytes into it on the IO pool. SaveCallback reports progress,
 * completion and errors back to the caller.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

object GallerySaver {
    /**
     * Builds the row for a new image entry: the display name plus a location value, which is the
     * bare Pictures directory name on API 29 and above, or a full path under external storage
     * ending in the display name on older versions. Returns the resolver's new Uri, or null when
     * the insert is refused.
     */
    private fun insertImage(context: Context, displayName: String): Uri? {
        val contentValues = ContentValues()
        contentValues.put(StringCrypto.decode(""), displayName)
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(
                StringCrypto.decode(""),
                Environment.DIRECTORY_PICTURES
            )
        } else {
            contentValues.put(
                StringCrypto.decode(""),
                (Environment.getExternalStorageDirectory().toString()
                        + File.separator + Environment.DIRECTORY_PICTURES + File.separator + displayName)
            )
        }
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    /**
     * Same as insertImage but for the video collection, under the Movies directory, with one extra
     * fixed pair of decoded values put before the location.
     */
    private fun insertVideo(context: Context, displayName: String): Uri? {
        val contentValues = ContentValues()
        contentValues.put(StringCrypto.decode(""), displayName)
        contentValues.put(StringCrypto.decode(""), StringCrypto.decode(""))
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(
                StringCrypto.decode(""),
                Environment.DIRECTORY_MOVIES
            )
        } else {
            contentValues.put(
                StringCrypto.decode(""),
                (Environment.getExternalStorageDirectory().toString()
                        + File.separator + Environment.DIRECTORY_MOVIES + File.separator + displayName)
            )
        }
        return context.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    /**
     * Scans every row of the image collection on the calling thread. It matches by substring: the
     * result is true when the given name contains a stored column value. For example, a stored
     * value "42" matches the name "wallpaper_42". Any exception, including a null cursor hitting
     * the !!, is printed and yields false.
     */
    private fun hasImage(context: Context, name: String): Boolean {
        var hasImage = false
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                null, null
            )
            // The column is looked up once by a decoded name and reused for every row.
            val i = cursor!!.getColumnIndex(StringCrypto.decode(""))
            while (true) {
                if (!cursor.moveToNext()) {
                    break
                }
                val storedName: String = cursor.getString(i)
                // String.contains is true for an empty stored value, so such a row matches any
                // name.
                if (name.contains(storedName)) {
                    hasImage = true
                    break
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return hasImage
    }

    /**
     * Video counterpart of hasImage, with the same substring match and the same false-on-exception
     * result.
     */
    private fun hasVideo(context: Context, name: String): Boolean {
        var hasVideo = false
        try {
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                null, null
            )
            val i = cursor!!.getColumnIndex(StringCrypto.decode(""))
            while (true) {
                if (!cursor.moveToNext()) {
                    break
                }
                val storedName: String = cursor.getString(i)
                if (name.contains(storedName)) {
                    hasVideo = true
                    break
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return hasVideo
    }

    // Copies the stream into a new video entry of the media store on the IO pool
    private fun saveVideoInBackground(
        context: Context?,
        inputStream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        // Returns at once while the copy runs on a pool thread, so the callback fires on that
        // thread. If context or stream is null, the name is empty, or insertVideo returns null,
        // neither onComplete nor onError is called.
        ThreadUtils.getIoPool()
            .submit(Runnable {
                if (context != null && inputStream != null && !TextUtils.isEmpty(fileName)) {
                    val uri = insertVideo(context, fileName)
                    if (uri != null) {
                        try {
                            val outputStream = context.contentResolver.openOutputStream(uri)
                            // Copies in 1024-byte chunks and flushes after each one, until read
                            // returns -1 at end of stream.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val i = inputStream.read(buffer)
                                if (i == -1) break
                                outputStream!!.write(buffer, 0, i)
                                outputStream.flush()
                            }
                            inputStream.close()
                            outputStream!!.close()
                            callback.onComplete()
                        } catch (exception: Exception) {
                            // onError runs before the log call, so the caller is told of the
                            // failure even if logging throws.
                            callback.onError()
                            Log.d(StringCrypto.decode(""), exception.localizedMessage)
                        }
                    }
                }
            })
    }

    /**
     * Returns the tail of the path starting at the first occurrence of a decoded marker. For a
     * 10-character path with the marker at index 6, the last 4 characters are returned. If the
     * path is null, or the marker is absent (indexOf gives -1, so substring throws), the exception
     * is caught and an empty string is returned.
     */
    private fun getFileExtension(path: String?): String {
        return try {
            path!!.substring(path.indexOf(StringCrypto.decode(""), 0)).also {
                Log.i(StringCrypto.decode(""), StringCrypto.decode("") + it)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
    }

    /**
     * Throws at once if context is null, because of the !!. The same filePath serves both as the
     * cache check and as the download target, so a finished download is reused on later calls.
     */
    fun saveWallpaper(
        context: Context?,
        wallPaperBean: WallPaperBean,
        callback: SaveCallback
    ) {
        val filePath = WallPaperModuleHelper.getWallpaperFilePath(
            context!!,
            wallPaperBean
        )
        val file = File(filePath)
        val fileName: String
        if (file.exists()) {
            try {
                val inputStream = FileInputStream(file)
                // The media name is the wallpaper id plus a decoded suffix. If opening the file
                // fails, the error is only printed and the callback is not called.
                fileName = wallPaperBean.id.toString() + StringCrypto.decode("")
                saveVideoInBackground(
                    context, inputStream, fileName,
                    callback
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } else {
            val downloadUrl = wallPaperBean.downloadUrl
            // When there is no local copy, the file is downloaded first. Only progress and error
            // are forwarded to the callback, while pause, wait and start are ignored.
            Downloader.getInstance().url(downloadUrl).path(filePath)
                .setListener(object : DownloadListener() {
                    override fun onError(task: FileDownloadTask?, error: Throwable?) {
                        callback.onError()
                    }

                    override fun onProgress(
                        task: FileDownloadTask?,
                        progress: Int,
                        total: Int
                    ) {
                        callback.onProgress(progress, total)
                    }

                    override fun onPause(
                        task: FileDownloadTask?,
                        progress: Int,
                        total: Int
                    ) {
                    }

                    override fun onSuccess(task: FileDownloadTask?) {
                        // The file is checked again after success. If it is missing, no callback
                        // is made.
                        val downloadedFile = File(filePath)
                        if (downloadedFile.exists()) {
                            try {
                                val inputStream = FileInputStream(downloadedFile)
                                val videoName = wallPaperBean.id.toString() + StringCrypto.decode("")
                                saveVideoInBackground(
                                    context, inputStream,
                                    videoName, callback
                                )
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onWait(task: FileDownloadTask?, progress: Int, total: Int) {
                    }

                    override fun onStart(task: FileDownloadTask?) {
                    }
                }).start()
        }
    }

    fun downloadWallpaper(
        context: Context?,
        wallPaperBean: WallPaperBean,
        callback: SaveCallback
    ) {
        // Throws if context is null. The source is the first imageGroup entry's img_url when the
        // group is non-empty, otherwise wallpaperImg. A null first entry throws through the !!.
        val parentFilePath = WallPaperModuleHelper.getDetailCacheDir(context!!)
        val imageGroup = wallPaperBean.imageGroup
        val url: String?
        if (imageGroup != null && imageGroup.size > 0) {
            val imageGroupItemBean = imageGroup[0]!!
            url = imageGroupItemBean.img_url
        } else {
            url = wallPaperBean.wallpaperImg
        }
        // The cache path is cacheDir/<id><extension of url>. For example, id 7 and an extension
        // part "X" give cacheDir/7X.
        val filePath =
            parentFilePath + File.separator + wallPaperBean.id.toString() + getFileExtension(url)
        // Unlike saveWallpaper, this always downloads, even if the file already exists, and it
        // reports no progress.
        Downloader.getInstance().url(url).path(filePath)
            .setListener(object : DownloadListener() {
                override fun onWait(task: FileDownloadTask?, progress: Int, total: Int) {

                }

                override fun onProgress(
                    task: FileDownloadTask?,
                    progress: Int,
                    total: Int
                ) {

                }

                override fun onPause(
                    task: FileDownloadTask?,
                    progress: Int,
                    total: Int
                ) {

                }

                override fun onSuccess(task: FileDownloadTask?) {
                    val file = File(filePath)
                    if (file.exists()) {
                        try {
                            val inputStream = FileInputStream(file)
                            // The display name takes its extension from wallpaperImg, not from the
                            // downloaded url, so the two can differ when imageGroup supplied the
                            // url.
                            val fileName =
                                wallPaperBean.id.toString() + StringCrypto.decode("") + getFileExtension(wallPaperBean.wallpaperImg)
                            saveStream(context, inputStream, fileName, callback)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(task: FileDownloadTask?, error: Throwable?) {
                    callback.onError()
                }

                override fun onStart(task: FileDownloadTask?) {

                }
            })
            .start()
    }

    // Copies the stream into a new image entry of the media store on the IO pool
    fun saveStream(
        context: Context?,
        inputStream: InputStream?,
        fileName: String,
        callback: SaveCallback
    ) {
        // Runs the same silent-skip checks as saveVideoInBackground: a null context or stream, an
        // empty name, or a refused insert produces no callback.
        ThreadUtils.getIoPool().submit(Runnable {
            if (context != null && inputStream != null && !TextUtils.isEmpty(fileName)) {
                val uri = insertImage(context, fileName)
                if (uri != null) {
                    try {
                        val out = context.contentResolver.openOutputStream(uri)
                        val buf = ByteArray(1024)
                        var len = 0
                        // Reads 1024-byte chunks until -1, writing and flushing each chunk.
                        while (true) {
                            len = inputStream.read(buf)
                            if (len == -1) break
                            out!!.write(buf, 0, len)
                            out.flush()
                        }
                        inputStream.close()
                        out!!.close()
                        callback.onComplete()
                    } catch (exception: Exception) {
                        callback.onError()
                        Log.d(StringCrypto.decode(""), exception.localizedMessage)
                    }
                }
            }
        })
    }

    // mediaType 0 looks among videos, 1 among images
    fun checkMedia(context: Context, name: String, mediaType: Int): Boolean {
        // Any other mediaType returns false without a query. The chosen query runs on the calling
        // thread.
        return when (mediaType) {
            0 -> hasVideo(
                context,
                name
            )

            1 -> hasImage(
                context,
                name
            )

            else -> false
        }
    }

    /**
     * onProgress is called only while saveWallpaper downloads. onComplete and onError from the
     * copy routines arrive on an IO pool thread.
     */
    interface SaveCallback {
        fun onProgress(progress: Int, total: Int)
        fun onComplete()
        fun onError()
    }
}
