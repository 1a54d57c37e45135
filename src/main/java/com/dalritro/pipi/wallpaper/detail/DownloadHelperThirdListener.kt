/*
 * Relays a download's progress to an optional ProgressListener without logging. On success it
 * delivers the fixed result string given at construction, and on error it calls onComplete. Pause,
 * start and wait are ignored.
 */
package com.dalritro.pipi.wallpaper.detail

import unnamed.DownloadListener
import unnamed.FileDownloadTask
import unnamed.ProgressListener

class DownloadHelperThirdListener(private val listener: ProgressListener<String>?, private val result: String) :
    DownloadListener() {
    override fun onWait(task: FileDownloadTask?, current: Int, total: Int) {
    }

    override fun onPause(task: FileDownloadTask?, current: Int, total: Int) {
    }

    override fun onStart(task: FileDownloadTask?) {
    }


    override fun onProgress(task: FileDownloadTask?, current: Int, total: Int) {
        listener?.onProgress(current, total)
    }


    override fun onSuccess(task: FileDownloadTask?) {
        // The result is the value passed to the constructor, not anything read from the task.
        listener?.onResult(result)
    }

    override fun onError(task: FileDownloadTask?, error: Throwable?) {
        listener?.onComplete()
    }


}
