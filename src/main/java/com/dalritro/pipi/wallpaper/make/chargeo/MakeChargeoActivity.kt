/*
 * Reuses the video-making screen, its layout and its upload flow from MakeVideoActivity, but
 * requires the draw-over-other-apps permission before uploading on Android M and later. Without
 * that permission a RequestFloatPermissionDialog is shown, and confirming it starts the system
 * request. A grant resumes the parent upload through baseCheckOverlayPermission, and a denial only
 * shows a toast. When content loads, the result is applied through ChargeManager and a success
 * setup dialog is shown.
 */
package com.dalritro.pipi.wallpaper.make.chargeo

import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import kotlinx.android.synthetic.main.activity_make_video.*
import unnamed.DialogBuilder
import unnamed.StringCrypto

/**
 * 制作充电特效页面
 */
class MakeChargeoActivity: MakeVideoActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_make_video
    }

    override fun getPageId(): String {
        return StringCrypto.decrypt("")
    }

    override fun initViews() {
        super.initViews()
        tvSetWallpaper.text = StringCrypto.decrypt("")
    }

    /**
     * 检测悬浮窗权限，然后上传
     */
    override fun uploadWallpaper() {
        // Only from API 23 is the overlay permission checked at runtime, so older versions go
        // straight to the parent upload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                super.uploadWallpaper()
            } else {
                DialogBuilder.PopupBuilder(
                    this
                ).asCustom(RequestFloatPermissionDialog(
                    this,
                    object : RequestFloatPermissionDialog.FloatPermissionCallback{
                        override fun onConfirm() {
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    // Goes through the helper so that the parent's upload runs,
                                    // not this override, which would check the permission again.
                                    baseCheckOverlayPermission()
                                }

                                override fun onDenied() {
                                    // On denial nothing is uploaded; the user can tap again to
                                    // repeat the check.
                                    ToastUtils.showShort(StringCrypto.decrypt(""))
                                }
                            })
                        }
                    }
                ))
                    .show()
            }
        } else {
            super.uploadWallpaper()
        }
    }

    /**
     * 成功后直接应用
     */
    override fun loadContent() {
        // The bean carries only the user-made flag and the id from buildFileName; all other fields
        // keep WallPaperBean's defaults.
        ChargeManager.applyWallpaper(
                this@MakeChargeoActivity,
                WallPaperBean().apply {
                    userMakeWallpaper = true
                    userMakeWallpaperId = buildFileName()
                }
        )
        // Touching outside does not close the dialog, so it must be left through its own controls;
        // it gets the success type, a null third argument and this page's id.
        DialogBuilder.PopupBuilder(this)
            .dismissOnTouchOutside( false )
            .asCustom(MakeWallpaperSetUpDialog(
                this,
                    SetUpDialogType.success,
                    null,
                    getPageId()
            ))
            .show()
    }


    /**
     * 权限授予后走父类的上传流程
     */
    private fun baseCheckOverlayPermission(){
        // An explicit super call skips this class's permission-gated uploadWallpaper.
        super.uploadWallpaper()
    }
}
