/*
 * Wraps one file download task in a call object that reports to three LiveData streams: success
 * with the target file path, failure wrapped in NetworkError, and a Progress record with a numeric
 * status. The constructor builds and configures the task and installs a listener whose callbacks
 * post to those streams. Callers register observers with the chained observe methods and then call
 * start. Each LiveData is created lazily on first access, either by an observer registration or by
 * a listener callback. The progress property reads byte counts from the downloader and falls back
 * to the stored database record when the total is not known.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import unnamed.ComponentHolder
import unnamed.ConnectionRecord
import unnamed.DownloadCall
import unnamed.DownloadListener
import unnamed.DownloadResult
import unnamed.FileDownloadTask
import unnamed.Downloader
import unnamed.StringCrypto
import unnamed.UrlPathCodec

class DownloadCallImpl(url: String) :DownloadCall<DownloadResult>{

    /**
     * The listener posts to these streams with postValue, so values may come from a background
     * thread and are delivered to observers on the main thread.
     */
    private val successLiveData: Lazy<MutableLiveData<DownloadResult>>

    private val progressLiveData: Lazy<MutableLiveData<Progress>>

    private val failureLiveData: Lazy<MutableLiveData<NetworkError>>

    private val downloadTask: FileDownloadTask

    init {
        successLiveData = lazy<MutableLiveData<DownloadResult>>{ MutableLiveData<DownloadResult>() }
        progressLiveData = lazy<MutableLiveData<Progress>>{ MutableLiveData<Progress>() }
        failureLiveData = lazy<MutableLiveData<NetworkError>>{ MutableLiveData<NetworkError>() }
        // The task is created from the raw URL, while its storage path is encodePath applied to
        // the same URL.
        downloadTask = Downloader.getInstance().create(url)
        downloadTask.addHeader(StringCrypto.decode(""), StringCrypto.decode(""))
            .setCallbackProgressMinInterval(800).setMinIntervalUpdateSpeed(1000).setCallbackProgressTimes(100).setPath(encodePath(url)).setForceReDownload(true)
            .setListener(object : DownloadListener {
                // Every callback shares and reposts this one Progress instance. Byte counts set by
                // onProgress therefore stay in place when later callbacks change only the status.
                // Status codes are: pending and warn 0, started 1, paused 2, progressing 3, error
                // 4, completed 5.
                private val progress = Progress()

                override fun onError(task: FileDownloadTask, e: Throwable) {
                    // Failure is posted first, then status 4 marks the error in the progress
                    // stream.
                    failureLiveData.value.postValue(NetworkError(e))
                    progress.setStatus(4)
                    progressLiveData.value.postValue(progress)
                }

                override fun onPaused(task: FileDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.setStatus(2)
                    progressLiveData.value.postValue(progress)
                }

                override fun onStarted(task: FileDownloadTask) {
                    progress.setStatus(1)
                    progressLiveData.value.postValue(progress)
                }

                override fun onCompleted(task: FileDownloadTask) {
                    // Success carries the task's target file path, and status 5 follows as the
                    // final progress update.
                    successLiveData.value.postValue(DownloadResult(task.targetFilePath))
                    progress.setStatus(5)
                    progressLiveData.value.postValue(progress)
                }

                override fun onProgress(task: FileDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.setStatus(3)
                    progress.setSoFarBytes(soFarBytes)
                    progress.setTotalBytes(totalBytes)
                    progressLiveData.value.postValue(progress)
                }

                override fun onPending(task: FileDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    progress.setStatus(0)
                    progressLiveData.value.postValue(progress)
                }

                override fun onWarn(task: FileDownloadTask) {
                    progress.setStatus(0)
                    progressLiveData.value.postValue(progress)
                }
            })
    }

    /**
     * Forever observers are not tied to a lifecycle and stay attached while this LiveData lives.
     */
    override fun observeFailureForever(observer: Observer<NetworkError>): DownloadCall<DownloadResult> {
        failureLiveData.value.observeForever(observer)
        return this
    }

    /**
     * Does not restart a task that is already running. Observers registered after this receive
     * only the latest posted value of each stream.
     */
    fun start() {
        if (!downloadTask.isRunning) {
            downloadTask.start()
        }
    }

    override fun observeProgress(lifecycleOwner: LifecycleOwner, progress: NetworkObserver<Progress>): DownloadCall<DownloadResult> {
        progressLiveData.value.observe(lifecycleOwner, progress)
        return this
    }

    /**
     * 下载是否在继续
     */
    val isRunning get() = downloadTask.isRunning

    /**
     * 下载进度，百分比，[0, 1]
     */
    val progress: Double
        get() {
            var downloadProgress = 0.0
            val id = downloadTask.id
            val soFar = Downloader.getInstance().getSoFar(id)
            val total = Downloader.getInstance().getTotal(id)
            // Live counts from the downloader are used when the total is known, so 250 of 1000
            // bytes gives 0.25.
            if (total != 0L) {
                downloadProgress = soFar * 1.0 / total
            }else{
                // With no total in memory, the persisted record is consulted. A missing record or
                // a zero total returns 0.0, which also prevents dividing by zero below.
                val sqlCacheManager = ComponentHolder.getInstance().getDatabase()
                val fileDownloadModel = sqlCacheManager.find(id)
                if(fileDownloadModel==null||fileDownloadModel.getTotal()==0L){
                    return 0.0
                }
                val connectionCount = fileDownloadModel.getConnectionCount()
                // A single connection keeps its byte count on the record itself. With several, the
                // per-connection offsets are summed, but only when the record count matches the
                // connection count; otherwise the numerator stays 0.0.
                if (connectionCount <= 1) {
                    downloadProgress = fileDownloadModel.getSoFar().toDouble()
                }else{
                    val list = sqlCacheManager.findConnectionRecords(id)
                    if (list != null && list.size == connectionCount) {
                        downloadProgress = ConnectionRecord.getTotalOffset(list).toDouble()
                    }
                }
                // For example, connection offsets summing to 600 bytes of a 2400-byte total give
                // 0.25.
                downloadProgress /= fileDownloadModel.getTotal()
            }
            return downloadProgress
        }

    /**
     * 取消下载
     */
    override fun cancel() {
        // Cancelling pauses the task and posts no success or failure here. Any onPaused callback
        // sets status 2.
        downloadTask.pause()
    }

    override fun observeFailure(lifecycleOwner: LifecycleOwner, result: Observer<NetworkError>): DownloadCall<DownloadResult> {
        failureLiveData.value.observe(lifecycleOwner, result)
        return this
    }

    override fun observeSuccessForever(result: Observer<DownloadResult>): DownloadCall<DownloadResult> {
        successLiveData.value.observeForever(result)
        return this
    }

    override fun observeProgressForever(progress: NetworkObserver<Progress>): DownloadCall<DownloadResult> {
        progressLiveData.value.observeForever(progress)
        return this
    }

    override fun observeSuccess(lifecycleOwner: LifecycleOwner, result: Observer<DownloadResult>): DownloadCall<DownloadResult> {
        successLiveData.value.observe(lifecycleOwner, result)
        return this
    }

    companion object {
        /**
         * url的特殊字符替换
         */
        fun encodePath(url:String):String{
            return UrlPathCodec.encode(url)
        }

        /**
         * url的特殊字符解码
         */
        fun decodePath(path:String):String{
            return UrlPathCodec.decode(path)
        }
    }
}
