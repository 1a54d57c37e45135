/*
 * Turns a user-supplied picture into a layered live wallpaper preview. initData decodes the
 * picture from parameters?.path, and initViews shows it as a static image while the element list
 * stays hidden. initListeners saves the picture as a PNG under the temp cache directory and asks
 * HomePresenter for landing data, which arrives in showLanding. Each chosen element group is
 * loaded by ElementLoader, then handed to ElementRepository and drawn by a BackgroundRenderer
 * inside a GLSurfaceView. When the setup screen returns with request code 400 and the wallpaper is
 * active, the pending path and bean are stored and a success dialog is shown.
 */
package com.dalritro.pipi.wallpaper.make.landing

import com.blankj.utilcode.util.ImageUtils
import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.preview.ElementGroupAdapter
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import unnamed.BackgroundRenderer
import unnamed.DialogBuilder
import unnamed.ElementLoadListener
import unnamed.ElementLoader
import unnamed.ElementRepository
import unnamed.LandingActivityContract
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WallpaperSetter

class MakeLandingActivity : MakeBaseActivity(),
    LandingActivityContract {
    /**
     * Decoded in initData from parameters?.path; while it is null, initListeners and
     * uploadWallpaper return without doing anything.
     */
    private var previewBitmap: Bitmap? = null
    private var homePresenter: HomePresenter = HomePresenter(this)
    private var landingBean: LandingBean? = null
    /**
     * Directory prefix that, joined with parameters?.id and a suffix, names the PNG that
     * initListeners writes and uploadWallpaper passes on.
     */
    private val pageKey: String = WallPaperModuleHelper.getTempCacheDir()
    private val elementAdapter = ElementGroupAdapter()
    /**
     * Both GL fields are created lazily: the view in initGlView, the renderer on the first
     * successful element load.
     */
    private var renderer: BackgroundRenderer? = null
    private var glSurfaceView: GLSurfaceView? = null
    override fun getLayoutId(): Int = R.layout.activity_make_landing

    override fun getSourcePage(): String = StringCrypto.decrypt("")

    override fun initViews() {
        super.initViews()
        findViewById<ImageView>(R.id.makeLandingImage).setImageBitmap(previewBitmap)
        findViewById<View>(R.id.makeLandingInclude).let {
            val labelVip: ImageView = it.findViewById(R.id.labelVip)
            labelVip.visibility = View.INVISIBLE
            val recyclerViewElements: RecyclerView? =
                it.findViewById(R.id.recyclerViewElements)
            recyclerViewElements?.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Stays hidden until showLandingPreview reveals it after an element group has loaded.
            recyclerViewElements?.visibility = View.INVISIBLE
        }
        initGlView()
    }

    override fun setupBackButton() {
        // Tapping the group that is already selected does nothing. Otherwise the selection is
        // updated before loading, because showLandingPreview reads selectedPosition to choose
        // which group goes to ElementRepository.
        elementAdapter.setOnItemClickListener { _, _, position ->
            if (elementAdapter.selectedPosition == position) {
                return@setOnItemClickListener
            }
            elementAdapter.selectedPosition = position
            // false skips the fade of the static image, which only the first load performs.
            loadElementGroup(elementAdapter.data[position], false)
        }
    }

    override fun getCategory(): String = StringCrypto.decrypt("")

    override fun getPageId(): String = StringCrypto.decrypt("")

    override fun initListeners() {
        val bitmap: Bitmap = previewBitmap ?: return
        // ImageUtils.save returns whether the PNG was written, and the landing request is sent
        // only on success.
        val saveBitmap = ImageUtils.save(bitmap, pageKey + parameters?.id + StringCrypto.decrypt(""), Bitmap.CompressFormat.PNG)
        if (saveBitmap) {
            UserStatusManager.showProgress(StringCrypto.decrypt(""), 1);
            // The answer comes back through the contract's showLanding, or through onLoadFailed,
            // which dismisses the progress shown here.
            homePresenter.requestLandingSpotlight()
        } else {
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
    }

    override val cacheDirectory: String
        get() = StringCrypto.decrypt("")

    override fun loadContent() {
        ElementRepository.resetPrefs(this)
        WallpaperSetter.showSetUpSuccessDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled, and nothing is saved unless ElementRepository reports
        // the wallpaper as active.
        if (requestCode == 400) {
            if (ElementRepository.isWallpaperActive(this)) {
                ElementRepository.persistPendingPath()
                ElementRepository.saveLandingBean()
                DialogBuilder.PopupBuilder(this).setCancelable(false).setContent(
                        MakeWallpaperSetUpDialog(
                            this,
                            SetUpDialogType.success,
                            null,
                            pageId
                        )
                ).show()
            }
        }
    }

    override fun getMediaType(): Int = 4

    override fun getNamePrefix(): String = StringCrypto.decrypt("")


    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    override fun getMaxFileSize(): Long = 10L * 1024 * 1024

    override fun onLoadFailed(type: Int) {
        UserStatusManager.dismissProgress()
        ToastUtils.showShort(StringCrypto.decrypt(""))
    }

    /**
     * Shows progress, then loads the group's elements with ElementLoader. On success the preview
     * is refreshed on the UI thread; on error the progress is dismissed and a toast is shown.
     */
    private fun loadElementGroup(elementGroupBean: LandingElementGroupBean, showPreview: Boolean) {
        UserStatusManager.showProgress(StringCrypto.decrypt(""), 1);
        ElementLoader(10,
            object : ElementLoadListener {
                override fun onLoadSuccess(type: Int) {
                    UserStatusManager.dismissProgress()
                    refreshLanding(this@MakeLandingActivity, showPreview)
                }

                override fun onLoadError(type: Int) {
                    UserStatusManager.dismissProgress()
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            }).load(elementGroupBean)
    }

    override fun uploadWallpaper() {
        if (previewBitmap == null || landingBean == null) return
        // Points the upload at the same file that initListeners saved, built from the same prefix,
        // id and suffix.
        parameters?.path = pageKey + parameters?.id + StringCrypto.decrypt("")
        super.uploadWallpaper()
    }

    override fun showLanding(landingBean: LandingBean) {
        this.landingBean = landingBean
        landingBean.userMake = true
        // The selection is reset before new data is set, so the highlight and showLandingPreview
        // both refer to index 0.
        elementAdapter.selectedPosition = 0
        elementAdapter.setNewData(this.landingBean!!.elementGroup)
        findViewById<View>(R.id.makeLandingInclude)?.let {
            val recyclerViewElements: RecyclerView? =
                it.findViewById(R.id.recyclerViewElements)
            recyclerViewElements?.adapter = elementAdapter
        }

        UserStatusManager.dismissProgress()
        // Expects at least one element group, because index 0 is read with !!.
        loadElementGroup(this.landingBean?.elementGroup!![0], true)
    }

    override fun initData() {
        super.initData()
        previewBitmap = ImageUtils.getBitmap(parameters?.path)
        if (previewBitmap == null){
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
        homePresenter.attachView(this)
    }

    private fun initGlView() {
        if (glSurfaceView == null) {
            glSurfaceView = GLSurfaceView(this)
            // The ES 2 context version has to be set before setRenderer, which setupRenderer calls
            // later.
            glSurfaceView!!.setEGLContextClientVersion(2)
        }
    }

    /**
     * On the first call it creates the renderer, binds it and adds the surface to makeLandingView,
     * which relies on initViews having run initGlView. Later calls pause and resume the existing
     * surface instead, because GLSurfaceView accepts setRenderer only once per view.
     */
    private fun setupRenderer() {
        if (renderer == null) {
            renderer = BackgroundRenderer(this)
            glSurfaceView!!.setRenderer(renderer!!)
            findViewById<FrameLayout>(R.id.makeLandingView)?.addView(glSurfaceView)
        } else {
            glSurfaceView?.onPause();
            glSurfaceView?.onResume();
        }
    }

    companion object {
        private fun refreshLanding(activity: MakeLandingActivity, showPreview: Boolean) {
            // View changes must run on the main thread, so the preview update is posted there
            // rather than run on the loader callback's thread.
            activity.runOnUiThread {
                showLandingPreview(activity, showPreview)
            }
        }

        private fun showLandingPreview(activity: MakeLandingActivity, showPreview: Boolean) {
            val fileName = activity.parameters?.id + StringCrypto.decrypt("")
            ElementRepository.setPendingPath(fileName)
            // Uses the index set by the item click listener or by showLanding, so the bean matches
            // the highlighted group.
            val wallPaperBean = activity.landingBean!!.elementGroup[activity.elementAdapter.selectedPosition]
            ElementRepository.setLandingBean(wallPaperBean)
            activity.setupRenderer()
            // Only the first load, from showLanding, fades the static image out over 1200 ms to
            // reveal the GL view beneath it.
            if (showPreview) {
                AnimationUtils.animate(
                    activity.findViewById(R.id.makeLandingImage),
                    AnimationUtils.AnimationState.STATE_HIDDEN, 1200L
                )
            }

            activity.findViewById<View>(R.id.makeLandingInclude)?.findViewById<RecyclerView>(
                R.id.recyclerViewElements
            )?.visibility = View.VISIBLE
        }
    }
}
