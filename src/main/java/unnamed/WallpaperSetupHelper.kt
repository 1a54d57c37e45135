/*
 * Applies a charging wallpaper through ChargeManager and then shows a non-cancelable success
 * dialog. On Android 6.0 and later the draw-over-other-apps permission is checked first; if it is
 * missing, a guide dialog appears and only its confirm callback requests the permission, where a
 * grant applies the wallpaper and a denial shows a toast. On that path the results arrive through
 * callbacks, so chargeWithOverlayPermission returns before the wallpaper is set.
 */
package unnamed

import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/**
 * 设置充电壁纸；需要时先引导开启悬浮窗权限，设置完成后弹出成功对话框。
 */
class WallpaperSetupHelper(
    val activity: Activity
) {

    /**
     * 显示设置成功对话框。
     */
    private fun showSuccessDialog() {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .setDialog(
                AssortedSettingSuccessfulDialog(
                    activity,
                    StringDecoder.decode("")
                )
            ).show()
    }

    /**
     * 执行设置；若悬浮窗权限未开启，弹权限引导并由确认回调完成后续。
     * 权限已开启或系统低于 Android 6.0 时直接设置并弹出成功对话框。
     */
    fun chargeWithOverlayPermission(bean: WallPaperBean?) {
        // A null bean ends the call with no dialog or toast.
        if (bean == null) return
        // Below API 23 the overlay permission needs no runtime grant, so the else branch applies
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                ChargeManager.applyWallpaper(activity, bean)
                showSuccessDialog()
            } else {
                // Only onConfirm is handled; if the guide closes without it, nothing is applied.
                DialogBuilder.PopupBuilder(activity)
                    .setDialog(
                        RequestFloatPermissionDialog(
                            activity,
                            object : RequestFloatPermissionDialog.FloatPermissionCallback {
                                override fun onConfirm() {
                                    AdActivityTracker.setAdPending()
                                    PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                        override fun onGranted() {
                                            // Same two steps as the granted branch above, so each
                                            // path ends in one applyWallpaper and one success
                                            // dialog.
                                            ChargeManager.applyWallpaper(activity, bean)
                                            showSuccessDialog()
                                        }

                                        // 权限被拒绝时提示
                                        override fun onDenied() {
                                            ToastUtils.showShort(
                                                StringDecoder.decode("")
                                            )
                                        }
                                    })
                                }
                            })
                    ).show()
            }
        } else {
            ChargeManager.applyWallpaper(activity, bean)
            showSuccessDialog()
        }
    }
}
