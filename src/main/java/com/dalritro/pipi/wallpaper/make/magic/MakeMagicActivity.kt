/*
 * Builds a user-made magic wallpaper from a picture. The bitmap at parameters.path is loaded,
 * saved as a PNG into the log cache directory, and a magic list is then requested from
 * HomePresenter. The bean handed to onBeanLoaded is marked user-made and bound by MagicPresenter.
 * When loading succeeds, an OpenGL ES 2 GLSurfaceView driven by MagicRenderer takes the place of
 * the static preview, gets touches on the GL thread, and is given an ElementPanel for the bean's
 * element group. EventBus is registered in initData and unregistered in onDestroy.
 */
package com.dalritro.pipi.wallpaper.make.magic

import com.blankj.utilcode.util.ImageUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdContainer
import unnamed.AdController
import unnamed.DialogBuilder
import unnamed.ElementLoadListener
import unnamed.ElementPanel
import unnamed.MagicPresenter
import unnamed.MagicRenderer
import unnamed.MagicUploader
import unnamed.MainMessageEvent
import unnamed.MakeListener
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WallpaperPathHolder

class MakeMagicActivity : MakeBaseActivity(), MakeListener, ElementLoadListener {
    private var magicBean: MagicBean? = null


    private var glView: GLSurfaceView? = null
    private var elementPanel: ElementPanel? = null
    private var magicRenderer: MagicRenderer? = null
    private var wallpaperBitmap: Bitmap? = null
    /**
     * The PNG copy is stored here under parameters.id plus a decoded suffix. initListeners writes
     * it, and uploadWallpaper points parameters.path at a name built the same way.
     */
    private val logCacheDir = WallPaperModuleHelper.getLogCacheDir()

    private var homePresenter: HomePresenter = HomePresenter(this)
    private var magicPresenter: MagicPresenter = MagicPresenter(this)


    /**
     * The panel is built only once. It needs both glView and magicBean, so it is called from
     * createGlView after the surface exists.
     */
    private fun setupElementPanel() {
        if (elementPanel == null) {
            findCachedView(R.id.makeMagicInclude)!!.findViewById<ImageView>(R.id.labelVip).visibility = View.INVISIBLE
            elementPanel = ElementPanel(
                findCachedView(R.id.makeMagicInclude)!!,
                magicBean?.elementGroup!!,
                this.glView!!
            )

            elementPanel!!.setupViews()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createGlView() {
        UserStatusManager.dismissProgress()
        // The paths come from parameters.id and the materialNo of the first element, so the
        // element group must hold at least one element.
        WallpaperPathHolder.setPaths(
            parameters?.id + StringCrypto.decode(""),
            magicBean!!.elementGroup[0].materialNo!!)

        glView = GLSurfaceView(this).apply {
            // The client version must be set before setRenderer, which starts the GL thread.
            setEGLContextClientVersion(2)
            magicRenderer = MagicRenderer(this@MakeMagicActivity)
            setRenderer(magicRenderer)
        }

        (findCachedView(R.id.makeMagicView) as FrameLayout).apply {
            removeView(glView)
            addView(glView)
        }

        // Touch events are forwarded to the renderer on the GL thread
        glView!!.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // The coordinates are copied first because the queued runnable runs later on
                    // the GL thread, after the MotionEvent may have been recycled.
                    val x = motionEvent.x
                    val y = motionEvent.y
                    glView!!.queueEvent {
                        magicRenderer?.onTouchMove(x, y)
                    }
                    // Consuming ACTION_DOWN is what lets this view receive the MOVE and UP events
                    // that follow.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    glView!!.queueEvent {
                        magicRenderer?.onTouchUp()
                    }
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener false
            }
        }

        setupElementPanel()
        // Hides the static preview image that initViews filled, with 1200 passed to the animation.
        AnimationUtils.animate(
            findCachedView(R.id.makeMagicImage) as ImageView,
            AnimationUtils.AnimationState.STATE_HIDDEN,
            1200
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 300 is handled, and resultCode is ignored. Success is judged by
        // whether the live wallpaper is really active, and only then are the paths saved and the
        // success dialog shown.
        if (requestCode == 300) {
            if (WallpaperPathHolder.isLiveWallpaperActive(this)) {
                WallpaperPathHolder.saveToPreferences()
                DialogBuilder.PopupBuilder(this)
                    .setCancelable(false)
                    .setDialog(MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getSourcePage()))
                    .show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_make_magic
    }


    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initData, so events stop once the activity is gone.
        EventBus.getDefault().unregister(this)
    }

    // Shows an interstitial ad with the configured probability (30 when no config is available)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainMessageEvent) {
        var probability = AdManager.getAdConfig()?.closedInsetScreensProbability ?: 30

        // rand falls in 0..99, so the ad shows for `probability` of the 100 possible values. With
        // the default 30, rand 0–29 shows it (about 30%) and 30–99 does not; a probability of 0
        // never shows it.
        val rand = (Math.random() * 100).toInt()

        Tag.logMessage(StringCrypto.decode("") + rand + StringCrypto.decode("") + probability)

        if (rand < probability) {
            AdController.AdLoaderBuilder(StringCrypto.decode(""),  StringCrypto.decode(""), AdType.INSERT)
                .build()
                .setAdContainer(AdContainer().apply{
                    // The interstitial is placed inside the flLoadDetailAd2 container of this
                    // layout.
                    setContainer(findCachedView(R.id.flLoadDetailAd2) as RelativeLayout)
                })
                .load()
                .showAd(this)
        }
    }

    override fun getPageId(): String = StringCrypto.decode("")

    override fun getCategory(): String = StringCrypto.decode("")

    override fun initViews() {
        // wallpaperBitmap stays null unless initData has already loaded it.
        super.initViews()
        (findCachedView(R.id.makeMagicImage) as ImageView).setImageBitmap(wallpaperBitmap)
    }

    override fun onLoadError(position: Int) {
        // Wrapped in runOnUiThread because the callback may arrive off the main thread. It
        // dismisses the progress that initListeners showed.
        runOnUiThread {
            UserStatusManager.dismissProgress()
            Toast.makeText(this,
                StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBeanLoaded(bean: MagicBean?) {
        this.magicBean = bean
        // The user-made flag is set on the bean before MagicPresenter binds it.
        bean?.userMake = true
        magicPresenter.bindMagic(magicBean!!)
    }
    override fun getSourcePage(): String = StringCrypto.decode("")

    override fun onSetFailed(position: Int) {
        UserStatusManager.dismissProgress()
        ToastUtils.showShort(StringCrypto.decode(""))
    }

    override fun initData() {
        super.initData()
        // getBitmap gives null when the path cannot be read. A toast is shown but setup goes on,
        // and initListeners and uploadWallpaper skip their work while the bitmap is null.
        this.wallpaperBitmap = ImageUtils.getBitmap(parameters?.path)
        if (wallpaperBitmap == null) {
            ToastUtils.showShort(StringCrypto.decode(""))
        }
        EventBus.getDefault().register(this)
        homePresenter.attachView(this)
    }

    override fun uploadWallpaper() {
        // The upload runs only when both the bitmap and the bean exist. The path is switched to
        // the cached PNG copy before the base upload reads it.
        if (wallpaperBitmap != null && magicBean != null) {
            parameters?.apply {
                this.path = logCacheDir + parameters?.id + StringCrypto.decode("")
            }
            super.uploadWallpaper()
        }
    }

    override fun getNamePrefix(): String = StringCrypto.decode("")

    override fun getMediaType(): Int = 3

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    override fun getMaxFileSize(): Long = 10 * 1024 * 1024

    override fun initListeners() {
        wallpaperBitmap?.let { bitmap ->
            if (ImageUtils.save(
                    bitmap,
                    logCacheDir +
                    parameters?.id + StringCrypto.decode(""), Bitmap.CompressFormat.PNG
                )) {
                // This progress is dismissed later by createGlView, onLoadError or onSetFailed.
                UserStatusManager.showProgress(StringCrypto.decode(""), 1)
                homePresenter.requestMagicList()
            } else {
                ToastUtils.showShort(StringCrypto.decode(""))
            }
        }
    }

    override fun onLoadSuccess(position: Int) {
        // The views must be created on the main thread, while this callback may not be on it.
        runOnUiThread { createGlView() }
    }

    override fun loadContent() {
        // Held paths are cleared unless the live wallpaper is currently active, and then the bean
        // is uploaded.
        WallpaperPathHolder.clearIfNotActive(this)
        MagicUploader.uploadMagicBean(this, magicBean!!)
    }

    override fun getTitleText(): String = StringCrypto.decode("")

    /**
     * Views are cached by id in insertion order until clearViewCache empties the map.
     */
    var viewCache : MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache.clear()
    }
    override fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView != null) {
            return cachedView
        }

        // Misses are not cached, so an id that is absent from the layout is searched again on
        // every call.
        val view = findViewById<View>(id)

        return if (view == null) {
            null
        } else {
            viewCache.put(id, view)
            view
        }
    }
}
