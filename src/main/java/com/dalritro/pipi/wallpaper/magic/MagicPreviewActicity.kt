/*
 * Shows a magic wallpaper's preview image and downloads its source image and every element image
 * on a background thread. On success it adds a GLSurfaceView whose renderer follows finger moves,
 * plus an element panel. The bean comes from the intent, while the category sits in a companion
 * field set by launch. Setting the wallpaper first passes the pay check or the support dialog. It
 * then opens the system live wallpaper picker for MagicService, unless that wallpaper is already
 * active; either way, success saves the paths and runs the success flow.
 */
package com.dalritro.pipi.wallpaper.magic

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import unnamed.ActionCallback
import unnamed.AdActivityTracker
import unnamed.ElementPanel
import unnamed.EventInfoProvider
import com.bumptech.glide.Glide
import unnamed.MagicRenderer
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UrlFileFetcher
import unnamed.WallpaperPathHolder
import java.io.File

/**
 * 魔法壁纸预览：下载底图和元素后用 GL 预览，手指划过放出元素，可切换元素并设为动态壁纸
 */
class MagicPreviewActicity : BaseActivity() {

    /**
     * Null when the intent carries no MagicBean. Then only the back button is wired, with no
     * download, preview or set action.
     */
    private var bean: MagicBean? = null
    /**
     * Stays null until every download has succeeded, and checkAndSet ignores taps until then.
     */
    private var glView: GLSurfaceView? = null
    private var renderer: MagicRenderer? = null

    override fun getLayoutId(): Int = R.layout.activity_magic_preview

    override fun initData() {
        super.initData()
        // The as? cast leaves bean null for a missing or mismatched extra instead of throwing.
        bean = intent.getSerializableExtra(StringCrypto.decrypt("")) as? MagicBean
    }

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.imgBack)!!.setOnClickListener { finish() }
        val magic = bean ?: return
        Glide.with(this).load(magic.previewImage).into(findViewById<ImageView>(R.id.magicPreviewImage)!!)
        findViewById<TextView>(R.id.tvMagicSetWallpaper)!!.setOnClickListener { checkAndSet(magic) }
    }

    override fun initListeners() {
        super.initListeners()
        val magic = bean ?: return
        // With no elements nothing is downloaded, and the loading view is never hidden.
        if (magic.elementGroup.isEmpty()) return
        Thread {
            val home = File(WallPaperModuleHelper.getLogCacheDir() + magic.id + StringCrypto.decode(""))
            // && and all stop at the first failed download, so ok is true only when the source
            // image and every element file were fetched.
            val ok = UrlFileFetcher.fetch(magic.sourceImage, home) && magic.elementGroup.all {
                UrlFileFetcher.fetch(it.imgUrl, File(WallPaperModuleHelper.getDownloadCacheDir() + it.materialNo + StringCrypto.decode("")))
            }
            // Runs back on the main thread and is skipped if the activity was destroyed during the
            // download, because its views may be gone.
            Handler(Looper.getMainLooper()).post {
                if (isDestroyed) return@post
                findViewById<View>(R.id.magicPreviewLoading)!!.visibility = View.GONE
                if (ok) startPreview(magic) else ToastUtils.showShort(StringCrypto.decode(""))
            }
        }.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun startPreview(magic: MagicBean) {
        // The first element group is the initial selection. elementGroup[0] cannot throw here
        // because initListeners returns early when the list is empty.
        WallpaperPathHolder.setPaths(magic.id.toString(), magic.elementGroup[0].materialNo.toString())
        // Requests an OpenGL ES 2.0 context before the renderer is set.
        val view = GLSurfaceView(this).apply { setEGLContextClientVersion(2) }
        renderer = MagicRenderer(this).also { view.setRenderer(it) }
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // The coordinates are copied on the UI thread because the MotionEvent may be
                    // recycled before the queued event runs. queueEvent runs the renderer calls on
                    // the GL thread.
                    val x = event.x
                    val y = event.y
                    view.queueEvent { renderer?.onTouchMove(x, y) }
                    true
                }
                // Other actions, such as cancel, return false and make no renderer call.
                MotionEvent.ACTION_UP -> {
                    view.queueEvent { renderer?.onTouchUp() }
                    true
                }
                else -> false
            }
        }
        glView = view
        findViewById<FrameLayout>(R.id.magicPreviewView)!!.addView(view)
        ElementPanel(findViewById(R.id.magicPreviewRoot)!!, magic.elementGroup, view).setupViews()
        AnimationUtils.animate(findViewById(R.id.magicPreviewImage)!!, AnimationUtils.AnimationState.STATE_HIDDEN, 1200)
    }

    // 会员或已解锁直接设置，否则先经过支持作者（看激励广告）弹窗
    private fun checkAndSet(magic: MagicBean) {
        // Taps are ignored until the preview has started, which happens only after all downloads
        // succeeded.
        if (glView == null) return
        val helper = EventHelper().apply {
            this.bean = magic
            actionType = 7
        }
        WallPaperModuleHelper.checkPayAndShowVip(this, helper, object : ResultCallback2<Int, Int> {
            // Both a passed pay check and the support dialog's action end in applyWallpaper.
            override fun onSuccess(result: Int) {
                applyWallpaper()
            }

            override fun onFailure(result: Int) {
                WallPaperModuleHelper.showSupportAuthorDialog(this@MagicPreviewActicity, helper, object : ActionCallback {
                    override fun onAction() {
                        applyWallpaper()
                    }
                })
            }
        })
    }

    private fun applyWallpaper() {
        // If this live wallpaper is already active, no picker opens and success is saved and
        // reported at once.
        if (WallpaperPathHolder.isLiveWallpaperActive(this)) {
            onWallpaperSet()
            return
        }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, MagicService::class.java))
        AdActivityTracker.setAdPending()
        startActivityForResult(intent, REQUEST_SET_WALLPAPER)
    }

    private fun onWallpaperSet() {
        WallpaperPathHolder.saveToPreferences()
        WallPaperModuleHelper.callBySetSuccessful(this, SetSuccessScene.MAGIC_WALLPAPER, bean, pageTag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. Only whether the live wallpaper is now active matters,
        // so leaving the picker without setting does nothing.
        if (requestCode == REQUEST_SET_WALLPAPER && WallpaperPathHolder.isLiveWallpaperActive(this)) {
            onWallpaperSet()
        }
    }

    override fun onResume() {
        super.onResume()
        // GLSurfaceView needs the activity's onResume and onPause to resume and pause its GL
        // thread. The null checks cover the time before the preview exists.
        glView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        glView?.onPause()
    }

    companion object launcher {
        private const val REQUEST_SET_WALLPAPER = 300
        /**
         * Static, so it outlives the activity and is overwritten by each launch, while the bean
         * itself travels in the intent.
         */
        private var category: CategoryBean? = null

        fun launch(context: Context, bean: MagicBean, category: CategoryBean? = null, pageTag: PageTag = PageTag.UNKNOWN) {
            this.category = category
            val intent = Intent(context, MagicPreviewActicity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), bean)
            EventInfoProvider.attachPageTag(intent, pageTag)
            context.startActivity(intent)
        }

        fun getCategory(): CategoryBean? = category
    }
}
