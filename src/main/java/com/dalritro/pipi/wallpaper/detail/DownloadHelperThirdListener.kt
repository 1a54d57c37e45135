package com.dalritro.pipi.wallpaper.detail

import unnamed.DownloadListener
import unnamed.DownloadTask2
import unnamed.ProgressListener

class DownloadHelperThirdListener(private val listener: ProgressListener<String>?, private val result: String) :
    DownloadListener() {
    override fun onWait(task: DownloadTask2?, current: Int, total: Int) {
    }

    override fun onPause(task: DownloadTask2?, current: Int, total: Int) {
    }

    override fun onStart(task: DownloadTask2?) {
    }


    override fun onProgress(task: DownloadTask2?, current: Int, total: Int) {
        listener?.onProgress(current, total)
    }


    override fun onSuccess(task: DownloadTask2?) {
        listener?.onResult(result)
    }

    override fun onError(task: DownloadTask2?, error: Throwable?) {
        listener?.onComplete()
    }


}
