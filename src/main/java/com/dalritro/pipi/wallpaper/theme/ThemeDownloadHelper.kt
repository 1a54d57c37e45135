/*
 * Fetches a theme's widget covers, wallpapers and app icons into per-theme cache files, then
 * copies every one of them into the shared Pictures image collection. The companion builders turn
 * a theme or app list into download items, which become the helper's items. startDownload queues
 * only the files not yet on disk and runs them one at a time. Each success decrements
 * pendingCount, and the last one starts the copy phase. That phase runs on IO threads and counts
 * finished copies in an atomic counter; once the count reaches the item count, it posts to the
 * main thread to hide progress and call the callback with 200.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import unnamed.Callback2
import unnamed.DownloadBatch
import unnamed.DownloadItem
import unnamed.DownloadListener
import unnamed.FileDownloadTask
import unnamed.Downloader
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager

/**
 * The constructor's items drive both phases: they are downloaded if missing, then copied; callback
 * receives 200 once every copy has reported.
 */
class ThemeDownloadHelper(var items: ArrayList<DownloadItem>, var callback: Callback2<Int>) {

    companion object {

        /**
         * Adds widget items before wallpaper items; a null widget or wallpaper list adds nothing,
         * and a null cover URL becomes an empty URL.
         */
        fun buildThemeDownloadTasks(
            mContext: Context,
            themeBean: ThemeBean
        ): ArrayList<DownloadItem> {
            val result = ArrayList<DownloadItem>()
            themeBean.widgets?.let {
                for (widget in it) {
                    val url = widget.coverUrl ?: ""
                    val path = "${mContext.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}${File.separator}${StringCrypto.decode("")}${themeBean.id}${File.separator}${widget.name}${StringCrypto.decode("")}"
                    // The media file name joins theme id and widget name with an underscore, so
                    // theme 7 with widget "clock" gives "7_clock" plus a fixed suffix.
                    val name = "${themeBean.id}_${widget.name}${StringCrypto.decode("")}"
                    result.add(DownloadItem(url, path, name))
                }
            }
            themeBean.wps?.let {
                for (wp in it) {
                    val path = "${mContext.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}${File.separator}${StringCrypto.decode("")}${themeBean.id}${File.separator}${wp.wpId}${StringCrypto.decode("")}"
                    val name = "${themeBean.id}_${wp.wpId}${StringCrypto.decode("")}"
                    result.add(DownloadItem(wp.wpUrl, path, name))
                }
            }
            return result
        }

        /**
         * Adds one item per app, with its cache path and media name keyed by the app label under
         * the theme's id.
         */
        fun buildAppDownloadTasks(
            mContext: Context,
            appInfos: ArrayList<AppInfoBean>,
            themeBean: ThemeBean
        ): ArrayList<DownloadItem> {
            val result = ArrayList<DownloadItem>()
            appInfos.forEach {
                val url = it.url ?: ""
                val path = "${mContext.externalCacheDir?.absolutePath}${File.separator}${StringCrypto.decode("")}${File.separator}${StringCrypto.decode("")}${themeBean.id}${File.separator}${it.label}${StringCrypto.decode("")}"
                val name = "${themeBean.id}_${it.label}${StringCrypto.decode("")}"
                result.add(DownloadItem(url, path, name))
            }
            return result
        }

    }

    /**
     * 复制所有图片
     */
    private fun executeInsertImg() {
        // Copy callbacks arrive from several IO pool threads, so the count must be incremented
        // atomically.
        val imgCount = AtomicInteger()
        val downloadCallback = object : Callback2<Int> {
            override fun call(code: Int) {
                // the copies finish on several IO threads at once
                val copied = imgCount.incrementAndGet()
                Tag.logTag("${StringCrypto.decode("")}${copied}${StringCrypto.decode("")}${items.size}" )
                //如果拷贝出去的图片数等于下载好的图片数
                if (copied >= items.size) {
                    postToMain {
                        UserStatusManager.dismissProgress()
                        callback.call(200)
                    }
                }
                return
            }
        }
        // Iterates over all items, not just the new downloads, so files that were already cached
        // are copied as well.
        items.forEach {
            copyInBackground(FileInputStream(it.path), it.name, downloadCallback)
        }
    }

    /**
     * Set to the task count by startDownload; only onSuccess lowers it, and reaching zero starts
     * the copy.
     */
    var pendingCount = 0
    fun startDownload() {
        val tasks = buildDownloadTasks(items)
        Tag.logTag("${StringCrypto.decode("")}${tasks.size}" )
        // If every file is already on disk there is nothing to fetch, so copying begins at once
        // without showing progress.
        if(tasks.size<=0) {
            executeInsertImg()
            return
        }
        UserSettings.showProgress(StringCrypto.decode(""))
        pendingCount = tasks.size
        val dw = DownloadBatch(createDownloadListener())
        dw.prepare()
        // With a concurrency of 1 the batch downloads the files one after another.
        dw.setConcurrency(1)
        dw.setTasks(tasks)
        dw.start()
    }

    private fun createDownloadListener(): DownloadListener = object : DownloadListener() {
        override fun onStart(task: FileDownloadTask?) {
        }

        override fun onProgress(task: FileDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        }

        override fun onPause(task: FileDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        }

        fun onCancel(task: FileDownloadTask?) {
        }

        // An error hides progress but leaves pendingCount above zero, so this batch never reaches
        // the copy step.
        override fun onError(task: FileDownloadTask?, e: Throwable?) {
            UserStatusManager.dismissProgress()
        }

        override fun onSuccess(task: FileDownloadTask?) {
            Tag.logTag("${StringCrypto.decode("")}${task?.url}")
            pendingCount--
            if (pendingCount == 0) {
                Tag.logTag("${StringCrypto.decode("")}")
                executeInsertImg()
            }
        }
    }

    private fun buildDownloadTasks(items: ArrayList<DownloadItem>): ArrayList<FileDownloadTask> {
        val result = ArrayList<FileDownloadTask>()
        items.forEach {
            // A file already present at its path is skipped, which makes the cache directory act
            // as a cache across runs; a null path throws here.
            if (!File(it.path!!).exists()) {
                result.add(Downloader.getInstance().url(it.url).path(it.path))
            }
        }
        return result
    }

    /**
     * The application context is read on the calling thread, while the copy itself runs on the IO
     * pool.
     */
    private fun copyInBackground(stream: InputStream?, fileName: String, copyCallback: Callback2<Int>) {
        val mContext = MainApplication.getInstanceOrNull()?.applicationContext
        ThreadUtils.getIoPool().submit {
            copyStreamToMediaStore(mContext, stream, fileName, copyCallback)
        }
    }

    private fun copyStreamToMediaStore(mContext: Context?, stream: InputStream?, fileName: String, copyCallback: Callback2<Int>) {
        // Missing context, stream or name is reported as 500 so the completion count still
        // advances.
        if (mContext == null || stream == null || TextUtils.isEmpty(fileName)) {
            copyCallback.call(500)
            return
        }
        val uri = insertImageUri(fileName)
        if (uri == null) {
            copyCallback.call(500)
            return
        }
        try {
            val streamOut = mContext.contentResolver.openOutputStream(uri)
            // Copies in 1 KB chunks, flushing after each write.
            val bytes = ByteArray(1024)
            var len: Int
            do {
                len = stream.read(bytes)
                if (len != -1) {
                    streamOut!!.write(bytes, 0, len)
                    streamOut.flush()
                }
            } while (len != -1)
            stream.close()
            streamOut!!.close()
            copyCallback.call(200)
        } catch (e: Exception) {
            copyCallback.call(500)
        }

    }

    /**
     * 图片推送至媒体库
     */
    private fun insertImageUri(path: String): Uri? {
        val mContext = MainApplication.getInstanceOrNull()?.applicationContext
        return ContentValues().run {
            put(StringCrypto.decode(""), path)
            // On Android Q and later the Pictures directory name goes in as a relative location;
            // older versions get a full path of the form <external root>/Pictures/<name>.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(StringCrypto.decode(""), Environment.DIRECTORY_PICTURES)
            } else {
                val rootDir = Environment.getExternalStorageDirectory().toString()
                val dcimDir = "${rootDir}${File.separator}${Environment.DIRECTORY_PICTURES}${File.separator}${path}"
                put(StringCrypto.decode(""), dcimDir)
            }
            // Returns null when there is no context or the insert fails, which the caller turns
            // into a 500.
            mContext?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
        }
    }
}
