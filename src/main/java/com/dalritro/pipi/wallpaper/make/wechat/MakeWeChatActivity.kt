/*
 * Extends the video-making screen so the chosen video plays semi-transparently in
 * makeWeChatPlayerView and can be saved as a decoration for the targets ticked in cbWxChoose and
 * cbQqChoose. A drag bar stores an opacity percentage in progress and maps it to the preview's
 * alpha, while the radio group only swaps the preview image. uploadWallpaper requires a ticked
 * target and overlay plus accessibility permission before handing back to the superclass.
 * loadContent pushes the ticked targets and percentage into DecorateManager, saves a WallPaperBean
 * and shows a success dialog.
 */
package com.dalritro.pipi.wallpaper.make.wechat

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import kotlinx.android.synthetic.main.activity_make_wechat.*
import unnamed.Callback2
import unnamed.DecorateManager
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class MakeWeChatActivity : MakeVideoActivity() {
    /**
     * Backs the isReady/setReady overrides and starts false.
     */
    private var playing = false
    /**
     * Opacity percentage as reported by the drag bar; the default 100 matches the highest preview
     * alpha of 0.8.
     */
    private var progress = 100

    override fun getLayoutId(): Int {
        return R.layout.activity_make_wechat
    }

    override fun initViews() {
        super.initViews()
        // Hides the close button, leaving llBackTitle as the on-screen way out.
        ivClose.visibility = View.GONE
    }

    override fun getPageId(): String {
        return StringCrypto.decrypt("")
    }

    override fun initListeners() {
        super.initListeners()
        // Attaches the inherited exoPlayer to this layout's texture view, so playback renders in
        // the view whose alpha the drag bar changes.
        exoPlayer.setVideoTextureView(makeWeChatPlayerView)
    }

    override fun setupBackButton() {
        llBackTitle?.setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    this@MakeWeChatActivity.sourcePage,
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            finish()
        }

        // The value is stored before any UI work, so loadContent sees the latest percentage even
        // if the posted update has not yet run.
        dragProgress.setProgressCallBack(object : DragProgressBar.ProgressCallBack {
            override fun onProgressChanged(progress: Int) {
                setAlphaProgress(progress)
                val str = "$progress%"
                // Views are only touched inside runOnUiThread, whichever thread reports the
                // progress.
                runOnUiThread {
                    tvAlphaNum.text = str
                    // maps progress 0..100 to an alpha of 0.4..0.8
                    val alpha: Float = progress.toFloat() / 100 * 0.4f + 0.4f
                    // With progress 50 this sets 0.6, with 0 it sets 0.4. Only the preview's alpha
                    // changes here; the saved level stays the raw percentage.
                    makeWeChatPlayerView.alpha = alpha
                    Log.e(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt("") + makeWeChatPlayerView.alpha
                    )
                }
            }
        })

        imgSwitchDetail.setOnClickListener { startActivity(Intent(this, AppSwitchActivity::class.java)) }
        // Affects only the preview image; the targets that get saved come from the checkboxes.
        rgDecorate.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbWx -> imgPreView.setImageResource(R.mipmap.bg_decorate_pre_wx)
                R.id.rbQq -> imgPreView.setImageResource(R.mipmap.bg_decorate_pre_qq)
            }
        }
    }

    fun setAlphaProgress(progress: Int) {
        this.progress = progress
    }

    fun getAlphaProgress(): Int {
        return progress
    }

    /**
     * Below Android 6.0 (M) this is always false, so those devices always go through the
     * permission request in uploadWallpaper.
     */
    private fun hasAccessibilityPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        return PermissionUtils.isGrantedDrawOverlays() && DecorateManager.isAccessibilityServiceEnabled(this)
    }

    override fun uploadWallpaper() {
        // With neither target ticked, a toast is shown and nothing is uploaded.
        if (!cbWxChoose.isChecked && !cbQqChoose.isChecked) {
            ToastUtils.showShort(StringCrypto.decrypt(""))
            return
        }
        if (hasAccessibilityPermission()) {
            super.uploadWallpaper()
            return
        }
        // A result of 1 continues the superclass upload; any other value shows a toast and a
        // non-cancelable failure dialog.
        DecorateManager.requestDecoratePermission(this, object : Callback2<Int> {
            override fun call(arg: Int) {
                if ((arg as Number).toInt() == 1) {
                    // The labelled super is needed because a plain super inside the anonymous
                    // callback would refer to the callback's own supertype.
                    super@MakeWeChatActivity.uploadWallpaper()
                } else {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                    DialogBuilder.PopupBuilder(this@MakeWeChatActivity)
                        .setCancelable(false)
                        .setCustomView(
                            MakeWallpaperSetUpDialog(
                                this@MakeWeChatActivity,
                                SetUpDialogType.failure,
                                null
                            )
                        ).show()
                }
            }
        })
    }

    override fun isReady(): Boolean {
        return playing
    }

    override fun setReady(playing: Boolean) {
        this.playing = playing
    }

    override fun loadContent() {
        val manager = DecorateManager
        manager.setDecorateEnabled(cbWxChoose.isChecked)
        manager.setAltDecorateEnabled(cbQqChoose.isChecked)
        // Passes the raw percentage (100 by default), not the 0.4..0.8 alpha used for the preview.
        manager.setAlphaLevel(progress)
        var bean = WallPaperBean()
        bean.userMakeWallpaper = true
        // The bean is only flagged as user-made and given an id from buildFileName before saving.
        bean.userMakeWallpaperId = buildFileName()
        manager.saveWallPaper(this,bean)
        DialogBuilder.PopupBuilder(this)
            .setCancelable(false)
            .setCustomView(
                MakeWallpaperSetUpDialog(
                    this,
                    SetUpDialogType.success,
                    null,
                    getPageId()
                )
            ).show()
    }

}
