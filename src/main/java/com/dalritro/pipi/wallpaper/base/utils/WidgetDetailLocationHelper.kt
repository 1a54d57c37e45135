/*
 * Gets the device location after a permission check. requestLocation shows a hint dialog and asks
 * PermissionUtils for the permission. On grant it hands off to LocationFetcher and reports a
 * LocationBean to success, or 400 to failure. If the rationale dialog sends the user to settings,
 * the callbacks are stored and pendingRequest is set. An ON_RESUME observer on the hosting
 * FragmentActivity then calls requestLocation again once the permission is granted. The requesting
 * flag drops calls made while one is still in progress.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.AreaLocationRationaleDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.LocationFetcher
import unnamed.DialogBuilder
import unnamed.SettingsLauncher
import unnamed.StringCrypto

class WidgetDetailLocationHelper(private val context: Context) {
    private var requesting = false
    private var successCallback: Consumer<LocationBean>? = null
    private var failureCallback: Consumer<Int>? = null
    private var pendingRequest = false // 用于标记是否在等待从设置页返回

    // 监听生命周期，用于从设置页返回时检查权限
    init {
        // The observer is registered only when the context is a FragmentActivity; for any other
        // context, returning from settings triggers nothing.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    if (pendingRequest && PermissionUtils.isGranted(StringCrypto.decrypt(""))) {
                        // 权限已授予，执行定位
                        pendingRequest = false
                        if (successCallback != null && failureCallback != null) {
                            // Retries with the saved callbacks, then drops them so a later resume
                            // without a new settings visit starts no further request.
                            requestLocation(successCallback!!, failureCallback!!)
                            successCallback = null
                            failureCallback = null
                        }
                    }
                }
            })
        }
    }

    fun requestLocation(success: Consumer<LocationBean>, failure: Consumer<Int>) {
        // Ignores overlapping calls; the flag is reset when the location result arrives or the
        // permission is denied.
        if (requesting) return
        requesting = true

        PermissionHintDialog.show(context, StringCrypto.decrypt(""))
        PermissionUtils.permission(StringCrypto.decrypt(""))
            .rationale { activity, shouldRequest ->
                PermissionHintDialog.dismissInstance()
                DialogBuilder.PopupBuilder(activity)
                    .setCancelable(false)
                    .asCustom(AreaLocationRationaleDialog(context) { type: Int -> //用于申请失败后弹窗
                        shouldRequest.again(false)
                        if (type == 1) { // 去设置
                            // The callbacks are saved here instead of being answered, so this
                            // branch reports nothing until the resume observer acts.
                            SettingsLauncher.openSettingsForResult(context, 200)
                            // 标记正在等待从设置页返回，并保存回调参数
                            pendingRequest = true
                            successCallback = success
                            failureCallback = failure
                        } else {
                            failure.accept(400)
                        }
                    })
                    .show()
            }
            .callback(object : PermissionUtils.SimpleCallback { //权限成功
                override fun onGranted() {
                    PermissionHintDialog.dismissInstance()
                    LocationFetcher(context).requestLocation { result: Result<LocationBean> ->
                        requesting = false
                        // A failed Result yields null here, so a fetch error and a missing
                        // location both go to failure with 400.
                        val location = result.getOrNull()
                        if (location != null) {
                            success.accept(location)
                        } else {
                            failure.accept(400)
                        }
                    }
                }

                override fun onDenied() { //权限失败
                    requesting = false
                    PermissionHintDialog.dismissInstance()
                    failure.accept(400)
                }
            }).request()
    }
}
