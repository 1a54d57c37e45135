/*
 * Reports one wallpaper's download both to the log and to an optional ProgressListener. Progress
 * is forwarded as current and total, success delivers the WallPaperBean through onResult, and an
 * error calls onComplete instead. Log lines are prefixed with the current text of titleRef, read
 * at each callback. Pause is only logged, and start and wait do nothing.
 */
package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlin.jvm.internal.Ref

import unnamed.DownloadListener
import unnamed.FileDownloadTask
import unnamed.ProgressListener
import unnamed.StringCrypto

class DownloadHelperSecondListener(private val titleRef: Ref.ObjectRef<String>, private val wallPaper: WallPaperBean, private val listener: ProgressListener<WallPaperBean>?) :
    DownloadListener() {
    override fun onProgress(task: FileDownloadTask?, current: Int, total: Int) {
        Tag.logTag(
            "${titleRef.element}${StringCrypto.decrypt("")}$current/$total" +
                    "${StringCrypto.decrypt("")}${wallPaper.wallpaperName}", StringCrypto.decrypt("")
        )
        // With a null listener, these callbacks reduce to logging.
        listener?.onProgress(current, total)
    }

    override fun onPause(task: FileDownloadTask?, current: Int, total: Int) {
        Tag.logTag("${titleRef.element}${StringCrypto.decrypt("")}", StringCrypto.decrypt(""))
    }

    override fun onStart(task: FileDownloadTask?) {
    }

    override fun onWait(task: FileDownloadTask?, current: Int, total: Int) {
    }

    override fun onSuccess(task: FileDownloadTask?) {
        Tag.logTag("${titleRef.element}${StringCrypto.decrypt("")}${wallPaper.wallpaperName}", StringCrypto.decrypt(""))
        listener?.onResult(wallPaper)
    }

    override fun onError(task: FileDownloadTask?, error: Throwable?) {
        Tag.logTag("${titleRef.element}${StringCrypto.decrypt("")}${wallPaper.wallpaperName} ", StringCrypto.decrypt(""))
        // A failure reaches the caller only as onComplete, because onResult is not called on this
        // path.
        listener?.onComplete()
    }

}
