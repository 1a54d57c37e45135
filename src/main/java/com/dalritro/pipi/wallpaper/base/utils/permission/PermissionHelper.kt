/*
 * Runs storage and camera permission requests and stores a per-permission denial counter in
 * SPUtils, so the flow depends on earlier launches. Each request returns early through onGranted
 * when the permission is already held. If a denial is already recorded, it opens a dialog that
 * leads to the app settings screen. Otherwise a logged-in user first sees a pre-request dialog,
 * and then a hint dialog stays on screen while the system prompt runs. One hint dialog at a time
 * is tracked through a weak reference that the two request flows share.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene

import java.lang.ref.WeakReference

import unnamed.DialogBuilder
import unnamed.StringCrypto
import unnamed.SubjectStyle
import unnamed.UserSettings

object PermissionHelper {
    @JvmField
    val rwCountKey = StringCrypto.decode("")

    @JvmField
    val cameraCountKey = StringCrypto.decode("")

    /**
     * The denial threshold: once a counter reaches 1, later calls for that permission skip the
     * system prompt.
     */
    private val minRequestCount = 1

    /**
     * Held weakly so this singleton does not keep a dialog, or the Context it was built with,
     * alive after it closes.
     */
    private var dialogRef: WeakReference<PermissionHintDialog>? = null

    /**
     * Passed to startActivityForResult when the settings screen opens. The activity's
     * onActivityResult receives these values, and since they are vars it must compare against
     * their current values.
     */
    object RequestCodeHolder {
        var rwRequestCode = 0x00010001
        var cameraRequestCode = 0x00010002
    }

    /**
     * Read from SPUtils on every access with a default of 0, so the count survives restarts until
     * something clears the key.
     */
    val rwRequestCount: Int get() = SPUtils.getInstance().getInt(rwCountKey, 0)

    fun incrementRwRequestCount() {
        // For example, a stored 0 becomes 1, which already reaches minRequestCount.
        val count = rwRequestCount + 1
        SPUtils.getInstance().put(rwCountKey, count)
    }

    val cameraRequestCount: Int get() = SPUtils.getInstance().getInt(cameraCountKey, 0)

    fun incrementCameraRequestCount() {
        val count = cameraRequestCount + 1
        SPUtils.getInstance().put(cameraCountKey, count)
    }

    @Keep
    data class Params(val scene: FunctionScene, var fromPage: PageTag) {
        override fun toString(): String {
            return StringCrypto.decode("") + scene + StringCrypto.decode("") + fromPage + ")"
        }
    }

    /**
     * When no user is logged in, the block runs at once with true and no dialog is shown.
     * Otherwise the block runs with whatever Boolean Before2RequestPermissionDialog reports. The
     * lambdas in this object start the request on either value.
     */
    private fun doBefore2RequestPermission(
        activity: Activity,
        title: String,
        message: String,
        block: (Boolean) -> Unit
    ) {
        if (!UserSettings.isLoggedIn()) {
            block.invoke(true)
            return
        }
        val radiusDialog = DialogBuilder.PopupBuilder(activity)
                .asCustom(
                    Before2RequestPermissionDialog(
                        activity, title, message,
                    ) {
                        block.invoke(it)
                    }
                )
        radiusDialog.show()
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(activity: Activity, callback: PermissionCallback) {
        // Both permissions passed here must be granted for this shortcut to be taken.
        if (PermissionUtils.isGranted(StringCrypto.decode(""), StringCrypto.decode(""))) {
            callback.onGranted()
            return
        }
        if (rwRequestCount >= minRequestCount) {
            // 直接弹窗询问引导开启权限
            showRequestPermissionDialog(
                activity,
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                RequestCodeHolder.rwRequestCode,
                callback
            )
            return
        }

        doBefore2RequestPermission(
            activity,
            StringCrypto.decode(""),
            StringCrypto.decode(""),
        ) {
            // The hint stays visible behind the system prompt, and each callback below dismisses
            // it before doing anything else.
            showHintDialog(activity, StringCrypto.decode(""))
            PermissionUtils.permission(StringCrypto.decode(""), StringCrypto.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // On a first denial the counter goes from 0 to 1. Because 1 >= 1, the
                        // settings dialog opens immediately and onDenied is deferred to that
                        // dialog's cancel action.
                        incrementRwRequestCount()
                        if (rwRequestCount >= minRequestCount) {
                            showRequestPermissionDialog(
                                activity,
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                RequestCodeHolder.rwRequestCode,
                                callback
                            )
                        } else {
                            callback.onDenied()
                        }
                    }
                })
                .request()
        }
    }

    /**
     * 请求CAMERA权限
     */
    fun requestCameraPermission(activity: Activity, params: Params, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(StringCrypto.decode(""))) {
            callback.onGranted()
            return
        }
        if (cameraRequestCount >= minRequestCount) {
            // 直接弹窗询问引导开启权限
            showRequestPermissionDialog(
                activity,
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                RequestCodeHolder.cameraRequestCode,
                callback
            )
            return
        }

        doBefore2RequestPermission(
            activity,
            StringCrypto.decode(""),
            StringCrypto.decode(""),
        ) {
            showHintDialog(activity, StringCrypto.decode(""))
            PermissionUtils.permission(StringCrypto.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        incrementCameraRequestCount()
                        // Unlike storage, a first camera denial (0 becomes 1) reports onDenied
                        // directly. The next requestCameraPermission call then sees a count of 1
                        // and goes straight to the settings dialog.
                        if (cameraRequestCount == 0 || cameraRequestCount == 1) {

                            callback.onDenied()
                        } else {
                            showRequestPermissionDialog(
                                activity,
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                RequestCodeHolder.cameraRequestCode,
                                callback
                            )
                        }
                    }
                })
                .request()
        }
    }

    /**
     * 跳转到应用设置页面
     */
    fun openAppSettingsForResult(activity: Activity, requestCode: Int) {
        try {
            // The package name becomes the URI's scheme-specific part, so the settings screen
            // opens for this app. Its result returns to the activity's onActivityResult with
            // requestCode.
            val intent = Intent(StringCrypto.decode(""))
            val uri = Uri.fromParts(StringCrypto.decode(""), activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 权限回调*/
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /** 权限回调代理*/
    private class RequestPermissionCallback(
        val root: PermissionCallback,
        val activity: Activity,
        val requestCode: Int
    ) : RequestPermissionDialog.ActionCallback {

        override fun onConfirm() {
            openAppSettingsForResult(activity, requestCode)
        }

        override fun onCancel() {
            root.onDenied()
        }
    }

    /**
     * 如果需要设置，可以弹窗提示用户进入设置界面，自行开启权限
     */
    private fun showRequestPermissionDialog(
        activity: Activity,
        title: String,
        message: String,
        requestCode: Int,
        callback: PermissionCallback
    ) {
        // Each call wraps the caller's callback in a new proxy tied to this activity and request
        // code.
        RequestPermissionDialog
            .show(
                activity,
                title,
                message,
                RequestPermissionCallback(callback, activity, requestCode)
            )
    }

    /**
     * 显示提示弹窗
     */
    private fun showHintDialog(context: Context, message: String) {
        // Dismissing any earlier hint before replacing the reference keeps at most one tracked
        // hint dialog on screen.
        dialogRef?.get()?.dismiss()
        dialogRef = WeakReference(PermissionHintDialog(context, message))
        // The background color 0 is ARGB 0x00000000, which is fully transparent, so only the
        // custom dialog view is drawn.
        DialogBuilder.PopupBuilder(context)
                .setBackgroundColor(0)
                .setStyle(SubjectStyle())
                .asCustom(dialogRef!!.get()!!)
                .show()
    }

    /**
     * Does nothing if no hint was shown or the reference has already been cleared.
     */
    private fun dismissHintDialog() {
        dialogRef?.get()?.dismiss()
    }
}
