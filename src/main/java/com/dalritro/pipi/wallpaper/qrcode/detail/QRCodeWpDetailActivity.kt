/*
 * Lets the user put a picked, square-cropped image onto a wallpaper preview held in a
 * WallpaperQRContainer, then download the composed view or set it as wallpaper. The bean arrives
 * as an intent extra and fills the title and the container. Taps on the container or the upload
 * button open PictureSelector for one image. The chosen LocalMedia is stored in the view model and
 * handed to UCrop, and onActivityResult draws the cropped file into the container. Apply and set
 * first pass an upload check and an optional rewarded ad, then hide the overlay and save the
 * container through the view model. Container state is captured in onSaveInstanceState and
 * restored in initView, and EventBus registration lasts from initView to onDestroy.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.model.AspectRatio
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpDetailBinding
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.detail.vm.QRCodeWpDetailVM
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdRefreshEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import unnamed.GlideImageLoader
import unnamed.LogUtils
import unnamed.StringCrypto.decode
import com.yalantis.ucrop.UCrop
import unnamed.UserSettings
import unnamed.UserStatusManager

class QRCodeWpDetailActivity :
    BaseVBActivity<ActivityQrcodeWpDetailBinding, QRCodeWpDetailVM>() {

    companion object {
        /**
         * The same key is used by start to write the bean and by initView to read it back, so the
         * two must stay in step.
         */
        private val EXTRA_BEAN = decode("")

        /**
         * The bean travels as a Parcelable extra, so QRCodeWpBean must stay parcelable for this
         * launch to work.
         */
        fun start(context: Context, bean: QRCodeWpBean) {
            val intent = Intent(context, QRCodeWpDetailActivity::class.java)
            intent.putExtra(EXTRA_BEAN, bean)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; without it the default bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // A null bundle means a fresh launch, so the bean comes from the intent. On recreation the
        // bean is read as the view model already holds it, and the container is rebuilt from what
        // captureViewState stored.
        if (savedInstanceState == null) {
            // 首次进入
            viewModel.reportSwappedEvent("", decode(""))
            viewModel.currentBean = intent.getParcelableExtra(EXTRA_BEAN)

            viewModel.currentBean?.let {
                binding.titleText.text = it.wallpaperName
                binding.qrContainer.materialId = it.id.toString()
                binding.qrContainer.setImageUrl(it.previewImage)
                // The five layerInfo values are converted to Float and passed in the order x, y,
                // w, h, t to place the QR region on the preview.
                binding.qrContainer.setQRPosition(it.layerInfo.x.toFloat(), it.layerInfo.y.toFloat(), it.layerInfo.w.toFloat(), it.layerInfo.h.toFloat(), it.layerInfo.t.toFloat())
            }
        } else {
            // 页面重建后恢复
            binding.titleText.text = viewModel.currentBean?.wallpaperName
            viewModel.restoreViewState(binding.qrContainer)
            binding.uploadQrButton.text = decode("")
        }

        // 二维码区域点击监听
        binding.qrContainer.onQRCodeOverlayClickListener = object : WallpaperQRContainer.OnQRCodeOverlayClickListener {
            override fun onReplaceClick() {
                openImagePicker()
            }

            // Recrop reuses the last media picked in openImagePicker; before any pick, localMedia
            // is null and the tap does nothing.
            override fun onRecropClick() {
                viewModel.localMedia?.let { media ->
                    cropImage(media)
                }
            }

            override fun onQRCodeClick() {
                openImagePicker()
            }

            override fun onOutsideClick() {
                // Each outside tap flips foregroundGroup between VISIBLE and GONE.
                binding.foregroundGroup.visibility = if (!binding.foregroundGroup.isVisible) View.VISIBLE else View.GONE
            }
        }

        binding.backButton.setOnClickListener(::onBackClick)
        // 上传二维码按钮
        binding.uploadQrButton.setOnClickListener(::onTitleConfirmClick)
        // 设为壁纸按钮
        binding.setWallpaperButton.setOnClickListener(::onSetClick)

        // 应用按钮
        binding.downloadButton.setOnClickListener(::onApplyClick)


        // LiveData delivers to onSaveResult only while this activity is at least started, and the
        // observer is removed on destroy.
        viewModel.getResultLiveData().observe(this, ::onSaveResult)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun onTitleConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.reportSwappedEvent(binding.uploadQrButton.text.toString() + decode(""), decode(""))
        openImagePicker()
    }


    private fun onApplyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.reportSwappedEvent(decode(""), decode(""))
        // Apply and set share the same gate: the upload dialog stops the action first, then the
        // view model decides whether an ad must be watched.
        if (checkShowUploadDialog()) return

        if (!viewModel.shouldShowAd()) {
            showQRContainer()
            return
        }
        showAdThen {
            showQRContainer()
        }
    }

    /**
     * 设为壁纸按钮回调
     * */
    private fun onSetClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.reportSwappedEvent(decode(""), decode(""))
        if (checkShowUploadDialog()) return

        if (!viewModel.shouldShowAd()) {
            execSetWallpaper()
            return
        }
        showAdThen {
            execSetWallpaper()
        }
    }

    private fun execSetWallpaper() {
        // Launched in lifecycleScope, so the save is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val bean = viewModel.currentBean ?: return@launch
            // The overlay is hidden before the container is captured.
            binding.qrContainer.setOverlayHidden(true)
            val result = viewModel.withLoading(this@QRCodeWpDetailActivity) {
                viewModel.saveViewBitmap(binding.qrContainer)
            }
            if (!result.result) {
                ToastUtils.showShort(decode(""))
                return@launch
            }
            val localPath = result.filePath
            // Only a successful save reaches the dialog, which receives the bean and the saved
            // file path.
            QRCodeSetupWallpaperDialog.show(
                this@QRCodeWpDetailActivity,
                bean,
                localPath
            )
        }
    }

    /**
     * 显示上传二维码弹窗
     * 返回值标识是否需要上传二维码，若需要则不再进行下一步操作
     * */
    private fun checkShowUploadDialog(): Boolean {
        // A visible overlay lets the caller go on (false). Otherwise the upload dialog is shown
        // and true is returned so the caller stops, even when there is no bean and no dialog
        // appears.
        if (binding.qrContainer.isOverlayVisible()) {
            return false
        }
        viewModel.currentBean?.let {
            QRCodeWpUploadDialog.show(this, it) {
                openImagePicker()
            }
        }
        return true
    }

    /** 显示二维码容器 */
    private fun showQRContainer() {
        // Unlike execSetWallpaper, the outcome is not returned here; it comes back through
        // getResultLiveData to onSaveResult.
        binding.qrContainer.setOverlayHidden(true)
        viewModel.download(binding.qrContainer)
    }

    private fun openImagePicker() {
        viewModel.reportEvent(decode(""), "", decode(""))
        // Single image only, with the camera offered; files under 20 * 1024 = 20480 bytes are
        // filtered out of the gallery.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .setFilterMinFileSize(20 * 1024L)
            .setSelectionMode(1)
            .setImageEngine(GlideImageLoader.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result ?: return
                    // A null or empty result is ignored; otherwise only the first item is used.
                    if (result.isEmpty()) return
                    viewModel.reportEvent(decode(""), decode(""), decode(""))
                    val selectedMedia = result[0]
                    // Kept so onRecropClick can crop the same image again without picking it.
                    viewModel.localMedia = selectedMedia
                    cropImage(selectedMedia)
                }

                override fun onCancel() {
                    viewModel.reportEvent(decode(""), decode(""), decode(""))
                }
            })
    }

    private fun cropImage(media: LocalMedia) {
        viewModel.reportEvent(decode(""), "", decode(""))
        val source = Uri.parse(media.availablePath)
        // The name includes the current time in milliseconds, so each crop writes a new file in
        // cacheDir instead of overwriting the last one.
        val destination = Uri.fromFile(
            File(cacheDir, decode("") + System.currentTimeMillis() + decode(""))
        )
        val uCrop = UCrop.of(source, destination)
        val options = UCrop.Options()
        // The only ratio option is 1:1; its title is built from 1.0f.toInt(), which gives "1:1",
        // so the crop is square.
        options.setAspectRatioOptions(0, AspectRatio("${1.0f.toInt()}:${1.0f.toInt()}", 1.0f, 1.0f))
        options.setAllowedGestures(1, 2, 1)
        // UCrop opens its own activity; the result returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.withOptions(options).start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success needs both RESULT_OK and the crop request code, while the error branch checks
        // only the result code.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            viewModel.reportEvent(decode(""), decode(""), decode(""))
            resultUri?.let { showCroppedImage(it) }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)
            cropError?.printStackTrace()
            ToastUtils.showShort(decode(""))
        } else if (resultCode == RESULT_CANCELED) {
            viewModel.reportEvent(decode(""), decode(""), decode(""))
        }
    }

    /**
     * 展示裁剪图片
     * @param croppedUri 裁剪后的图片Uri
     * */
    private fun showCroppedImage(croppedUri: Uri) {
        // Crop state is reset before the new image is set.
        viewModel.resetCropState()

        // The content Uri is turned into a File so the container gets a plain path.
        binding.qrContainer.setLocalImagePath(UriUtils.uri2File(croppedUri).absolutePath)
        binding.uploadQrButton.text = decode("")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportSwappedEvent(decode(""), decode(""))
    }

    override fun afterCreate() {
    }

    /**
     * Paired with restoreViewState in initView, which runs only when the bundle is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        LogUtils.debug(decode(""), decode(""))
        super.onSaveInstanceState(outState)
        viewModel.captureViewState(binding.qrContainer)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onSaveResult(result: QRCodeWpDetailVM.SaveResult) {
        if (result.result) {
            ToastUtils.showShort(decode(""))
            viewModel.reportEvent(decode(""), "", decode(""))
        } else {
            ToastUtils.showShort(decode(""))
            viewModel.reportEvent(decode(""), "", decode(""))
        }
    }

    /**
     * Shows the support-author dialog with an EventHelper whose actionType is 15. On confirm, a
     * MOTIVATIONAL ad loads behind a progress indicator. onComplete runs only when onAdFinish
     * fired before onAdClosed; failures just dismiss the progress.
     */
    private fun showAdThen(onComplete: () -> Unit) {
        val eventHelper = EventHelper().apply {
            actionType = 15
            viewModel.currentBean?.let { bean -> this.bean = bean }
        }
        WallPaperModuleHelper.showSupportAuthorDialog(this, eventHelper) {
            UserStatusManager.showProgress(decode(""), 1)
            val adController = AdController.AdLoaderBuilder(decode(""), decode(""), AdType.MOTIVATIONAL)
                .load()
                .setCallback(object : AdListener2() {
                    // Per-listener flag; it starts false, so closing the ad before it finishes
                    // skips the action.
                    var rewarded = false
                    override fun onAdFinish(adSource: AdController) {
                        EventTracker.track(
                            decode(""),
                            EventTracker.copy(
                                decode(""),
                                decode(""),
                                ckItem = decode(""),
                                actionType = decode("")
                            )
                        )
                        rewarded = true
                    }

                    override fun onAdClosed(adSource: AdController) {
                        UserStatusManager.dismissProgress()
                        if (rewarded) onComplete()
                    }

                    override fun onAdClicked(adSource: AdController) {
                        EventTracker.track(
                            decode(""),
                            EventTracker.copy(
                                decode(""),
                                decode(""),
                                ckItem = decode(""),
                                actionType = decode("")
                            )
                        )
                    }

                    override fun onAdFailed(adSource: AdController) {
                        UserStatusManager.dismissProgress()
                    }
                })
                .build()
            adController.showAd(this)
        }
    }


    /**
     * Views found by id are cached. A miss is not stored, so an id that finds no view is looked up
     * again on every call.
     */
    override fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the dialog can be built here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdRefreshEvent) {
        if (event.isRefresh) {
            viewModel.clearState()
            // The dialog cannot be cancelled and receives the bean id as a string, or "0" when
            // there is no bean.
            DialogBuilder.PopupBuilder(this)
                .setCancelable(false)
                .setDialog(QRCodeSetSuccessfulDialog(this, (viewModel.currentBean?.id ?: 0).toString()))
                .show()
        }
    }
}
