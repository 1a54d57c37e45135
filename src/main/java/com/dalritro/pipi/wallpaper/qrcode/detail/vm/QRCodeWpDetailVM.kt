/*
 * Keeps the state of a QR code wallpaper detail screen across recreation and turns the rendered
 * container into PNG files. download captures the view as a bitmap, then withLoading shows a
 * dialog on the main thread while saveBitmap writes the file on the IO dispatcher, and the outcome
 * reaches observers through the SaveResult LiveData. saveViewBitmap captures and writes the same
 * way into a cache path, but skips the gallery step and the counter update. currentBean must be
 * set before any save.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.LoadingPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeLoadingDialog
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EventTracker
import com.blankj.utilcode.util.FileUtils
import unnamed.GallerySaver
import unnamed.StringCrypto
import unnamed.UserSettings

class QRCodeWpDetailVM : ViewModel() {

    var currentBean: QRCodeWpBean? = null
    var localMedia: LocalMedia? = null

    private val resultLiveData = MutableLiveData<SaveResult>()
    /**
     * Snapshot taken by captureViewState. It is null after a crop or after clearState, and then
     * restoreViewState leaves the view as it is.
     */
    private var viewState: WallpaperQRContainerState? = null
    private var pageReported: Boolean = false

    fun restoreViewState(view: WallpaperQRContainer) {
        viewState?.let { view.viewState = it }
    }

    fun captureViewState(view: WallpaperQRContainer) {
        viewState = view.viewState
    }

    /**
     * Ads show only if AdManager allows them. Any of the three VIP types then hides them, the 288
     * group forces them, and other users see ads only once no free use remains. For example,
     * AdManager true, no VIP, another group and free uses left gives false.
     */
    fun shouldShowAd(): Boolean {
        var show = AdManager.shouldShowAd()
        if (show) {
            show = when {
                UserSettings.hasVipTypeOne() -> false
                UserSettings.hasVipTypeTwo() -> false
                UserSettings.hasVipTypeThree() -> false
                UserSettings.isGroupMatch(288) -> true
                else -> !WallPaperModuleHelper.hasRemainingFreeUse()
            }
        }
        return show
    }

    fun getResultLiveData(): LiveData<SaveResult> = resultLiveData

    fun reportPageOnce() {
        if (!pageReported) {
            reportSwappedEvent("", StringCrypto.decode(""))
        }
    }

    fun reportSwappedEvent(event: String, value: String) {
        // The target passed to buildEvent depends on whether a local image was picked. bookId
        // falls back to 0 when no bean is set.
        val target = StringCrypto.decode(if (localMedia != null) "" else "")
        EventTracker.reportEvent(StringCrypto.decode(""), EventTracker.buildEvent(
            StringCrypto.decode(""), target,
            event, value, bookId = (currentBean?.id ?: 0).toString()
        ))
    }

    fun reportEvent(eventName: String, is1st: String, is2st: String) {
        EventTracker.reportEvent(StringCrypto.decode(""), EventTracker.buildEvent(
            StringCrypto.decode(""), eventName,
            is1st, is2st, bookId = (currentBean?.id ?: 0).toString()
        ))
    }

    /** 裁剪出新图后不再沿用旧的容器状态 */
    fun resetCropState() {
        viewState = null
    }

    /** 设置成功后清掉所选图片与容器状态 */
    fun clearState() {
        viewState = null
        localMedia = null
    }

    fun refreshWallpaperModule() {
        WallPaperModuleHelper.decrementCounter()
    }

    /**
     * The bitmap is taken before the coroutine starts, so it reflects the view at the moment of
     * the call.
     */
    fun download(areaView: View) {
        val bitmap = captureView(areaView)
        viewModelScope.launch {
            val context = areaView.context
            val result = withLoading(context = context) {
                saveBitmap(context, bitmap, isDownload = true)
            }
            // Only a successful download reaches publishResult and so decrements the free-use
            // counter. A failure just posts a false result.
            if (result.result) publishResult(result) else postFailure()
        }
    }

    /**
     * The view needs a nonzero laid-out size, since createBitmap rejects zero dimensions. At
     * ARGB_8888, a 1080x1920 view takes 1080*1920*4 = 8,294,400 bytes.
     */
    private fun captureView(view: View): Bitmap {
        val width = view.width
        val height = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Clearing first keeps areas the view does not paint transparent in the PNG.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Writes the bitmap as PNG to the generated path; for downloads the file is
     * additionally handed to the media saver before the result is delivered.
     */
    private suspend fun saveBitmap(
        context: Context, bitmap: Bitmap, isDownload: Boolean
    ): SaveResult = suspendCoroutine { cont ->
        viewModelScope.launch(Dispatchers.IO) {
            // Each return and the catch branch resume the continuation, so the caller does not
            // stay suspended on those paths. For downloads, resumption waits for a GallerySaver
            // callback.
            var fileOutputStream: FileOutputStream? = null
            try {
                val bean = currentBean
                // Checking here returns false before buildFilePath, whose bean!! would otherwise
                // throw.
                if (bean == null) {
                    cont.resume(SaveResult(false))
                    return@launch
                }
                val path = buildFilePath(context, isDownload)
                val normalized = File(path).absolutePath
                FileUtils.createOrExistsDir(File(normalized).parentFile)
                if (path.isEmpty()) {
                    cont.resume(SaveResult(false))
                    return@launch
                }
                val file = File(path)
                fileOutputStream = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                // Cache saves return the path as soon as the bytes are flushed.
                if (!isDownload) {
                    cont.resume(SaveResult(true, path))
                } else {
                    // The flushed file is read back so GallerySaver can copy it to the gallery
                    // under the same path.
                    val fileIStream = FileInputStream(file)
                    GallerySaver.saveStream(context, fileIStream, path, object : GallerySaver.SaveCallback {
                        override fun onProgress(progress: Int, total: Int) {}
                        override fun onComplete() { cont.resume(SaveResult(true, path)) }
                        override fun onError() { cont.resume(SaveResult(false)) }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                cont.resume(SaveResult(false))
            } finally {
                fileOutputStream?.close()
            }
        }
    }

    private fun publishResult(result: SaveResult) {
        // postValue delivers on the main thread later, while the counter is decremented right
        // away.
        resultLiveData.postValue(result).also { refreshWallpaperModule() }
    }

    private fun postFailure() { resultLiveData.postValue(SaveResult(false)) }

    /**
     * The bean!! relies on saveBitmap having already returned when currentBean is null.
     */
    private fun buildFilePath(context: Context, isDownload: Boolean): String {
        val bean = currentBean
        return if (isDownload) {
            WallPaperModuleHelper.buildQrCodePath(context, bean!!, StringCrypto.decode(""))
        } else {
            WallPaperModuleHelper.buildQrCodeCachePath(context, bean!!, StringCrypto.decode(""))
        }
    }

    /**
     * No loading dialog is shown and no counter is touched. The caller gets the path of the cached
     * PNG.
     */
    suspend fun saveViewBitmap(view: View): SaveResult {
        val bitmap = captureView(view)
        val context = view.context
        return saveBitmap(context, bitmap, false)
    }

    /** Shows the loading dialog while [task] runs in the background, dismissing it afterwards. */
    suspend fun <T> withLoading(
        context: Context,
        showLoading: (Context) -> LoadingPopupView = { QRCodeLoadingDialog.createLoadingPopup(it) },
        task: suspend () -> T
    ): T = withContext(Dispatchers.Main) {
        // The dialog is created on the main thread, since withContext(Dispatchers.Main) wraps the
        // whole block.
        val dialog = showLoading(context)
        try {
            // The task runs on IO while the dialog stays up.
            val result = withContext(Dispatchers.IO) { task() }
            dialog.dismiss()
            result
        } catch (e: Exception) {
            // The dialog is dismissed on failure too, and the exception then goes on to the
            // caller.
            dialog.dismiss()
            throw e
        }
    }

    /**
     * A failed save carries only the false flag, and a successful one also carries the written
     * file path.
     */
    data class SaveResult(val result: Boolean, val filePath: String = "")
}
