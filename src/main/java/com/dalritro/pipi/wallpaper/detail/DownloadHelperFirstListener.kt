/*
 * Listens to one wallpaper's download in a sequential queue. Progress, pause, success and error
 * are logged with the wallpaper's name. Success and error both hand control back to
 * DownloadHelper, which starts the next queued download. The wallpaper is read through a
 * Ref.ObjectRef on each callback, so it reflects whatever the ref holds at that moment.
 */
package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlin.jvm.internal.Ref

import unnamed.DownloadListener
import unnamed.FileDownloadTask
import unnamed.StringCrypto

class DownloadHelperFirstListener(private val wallPaperRef: Ref.ObjectRef<WallPaperBean>) : DownloadListener() {
    override fun onProgress(task: FileDownloadTask?, current: Int, total: Int) {
        Tag.logTag(
            "${StringCrypto.decrypt("")}$current/$total " +
                    "${wallPaperRef.element.wallpaperName}",
            StringCrypto.decrypt("")
        )
    }

    override fun onPause(task: FileDownloadTask?, current: Int, total: Int) {
        Tag.logTag(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
    }

    override fun onStart(task: FileDownloadTask?) {
    }

    override fun onWait(task: FileDownloadTask?, current: Int, total: Int) {
    }

    override fun onSuccess(task: FileDownloadTask?) {
        Tag.logTag("${StringCrypto.decrypt("")}${wallPaperRef.element.wallpaperName}", StringCrypto.decrypt(""))
        //继续下载
        DownloadHelper.startNextDownload(DownloadHelper.instance)
    }


    override fun onError(task: FileDownloadTask?, error: Throwable?) {
        Tag.logTag(
            "${StringCrypto.decrypt("")}${wallPaperRef.element.wallpaperName}${StringCrypto.decrypt("")}",
            StringCrypto.decrypt("")
        )
        // Drop the failed wallpaper from the pending ids, then move on to the next one
        DownloadHelper.getDownloadingIds().remove(wallPaperRef.element.id)
        // This runs after the removal, so the failed id is already gone from getDownloadingIds
        // when the next download starts.
        DownloadHelper.startNextDownload(DownloadHelper.instance)
    }

}
