/*
 * A bottom popup that leads the user through two permissions, the accessibility service and
 * drawing over other apps, and reports back with callBack(200) once both are granted. Each
 * permission has a button whose background, text and colour are redrawn from its current state.
 * Tapping a button while its permission is missing logs an event, calls
 * AdActivityTracker.setAdPending, shows a voice hint and opens the system screen. Because granting
 * happens outside the app, an observer on the host activity rechecks both permissions on every
 * ON_RESUME. That observer is added in onCreate and removed in onDestroy, which also logs which
 * grant combination ended up true.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import unnamed.AdActivityTracker
import unnamed.DecorateManager
import unnamed.EventTracker
import unnamed.StringCrypto

class Permission4TextLockDialog(activity: Activity, callBack: (Int) -> Unit)
    : BaseBottomPopupView(activity) {

    /**
     * The host activity is used for the permission checks, colours and hints. When it is an
     * AppCompatActivity, it is also the lifecycle owner for observer.
     */
    var mContext: Activity = activity

    /**
     * It receives 200 from checkAllPermissions when both permissions hold, and this class passes
     * no other value.
     */
    var callBack: (Int) -> Unit = callBack

    /**
     * 检查悬浮窗权限是否已授予
     */
    private fun isFloatPermissionGranted(): Boolean {
        // Below API 23 (M), drawing over other apps needs no runtime grant, so it counts as
        // granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.isGrantedDrawOverlays()
        } else {
            true
        }
    }

    /**
     * 更新广告权限视图
     */
    private fun updateAdPermissionView(): Boolean {
        // Reads the accessibility state and styles tvAdPermission to match it. Enabled shows the
        // bbbbbb-bordered drawable, and disabled shows the theme-bordered drawable with
        // bg_common_button text colour. The state is returned so callers can combine it.
        val authorityStatus = DecorateManager.isAccessibilityServiceEnabled(mContext)
        if (authorityStatus) {
            (findCachedView(R.id.tvAdPermission) as TextView).setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            (findCachedView(R.id.tvAdPermission) as TextView).setText(StringCrypto.decode(""))
            (findCachedView(R.id.tvAdPermission) as TextView).setTextColor(Color.parseColor(StringCrypto.decode("")))
        } else {
            (findCachedView(R.id.tvAdPermission) as TextView).setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            (findCachedView(R.id.tvAdPermission) as TextView).setText(StringCrypto.decode(""))
            (findCachedView(R.id.tvAdPermission) as TextView).setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
        }

        return authorityStatus
    }

    /**
     * 检查所有权限
     */
    private fun checkAllPermissions() {
        // Both states are stored before the && test, so both buttons are restyled even when the
        // first permission is missing.
        val adPermission = updateAdPermissionView() //无障碍权限
        val floatPermission = updateFloatPermissionView() //悬浮窗权限
        if (adPermission && floatPermission) {
            // The caller is notified before the dialog closes.
            callBack(200)
            dismiss()
        }
    }

    /**
     * 更新悬浮窗权限视图
     */
    private fun updateFloatPermissionView(): Boolean {
        // Applies the same two-state styling as updateAdPermissionView, but to tvFloatPermission
        // and based on the overlay check.
        val authorityStatus = isFloatPermissionGranted()
        if (authorityStatus) {
            (findCachedView(R.id.tvFloatPermission) as TextView).setBackgroundResource(R.drawable.bg_transparent_c21_s1_bbbbbb)
            (findCachedView(R.id.tvFloatPermission) as TextView).setText(StringCrypto.decode(""))
            (findCachedView(R.id.tvFloatPermission) as TextView).setTextColor(Color.parseColor(StringCrypto.decode("")))
        } else {
            (findCachedView(R.id.tvFloatPermission) as TextView).setBackgroundResource(R.drawable.bg_transparent_c21_s1_theme)
            (findCachedView(R.id.tvFloatPermission) as TextView).setText(StringCrypto.decode(""))
            (findCachedView(R.id.tvFloatPermission) as TextView).setTextColor(ContextCompat.getColor(mContext, R.color.bg_common_button))
        }

        return authorityStatus
    }

    /**
     * 检查是否所有权限都已授予
     */
    fun isAllPermissionGranted(): Boolean {
        // Unlike checkAllPermissions, this touches no views and fires no callback, so it only
        // reports the combined state.
        return isFloatPermissionGranted() && DecorateManager.isAccessibilityServiceEnabled(mContext)
    }

    override fun onCreate() {
        super.onCreate()

        // Only an AppCompatActivity gets the resume observer. With a plain Activity, the buttons
        // are restyled only in onCreate and onDestroy.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.addObserver(observer)
        }

        // Sets the initial styling, which reflects any permissions granted before the dialog
        // opened.
        updateAdPermissionView()
        updateFloatPermissionView()

        (findCachedView(R.id.tvFloatPermission) as TextView).setOnClickListener {
            // Tapping the button does nothing once overlay permission is already granted.
            if (!isFloatPermissionGranted()) {
                EventTracker.track(
                    StringCrypto.解密(""),
                    EventTracker.buildParams(
                        StringCrypto.解密(""),
                        StringCrypto.解密(""),
                        StringCrypto.解密(""),
                        StringCrypto.解密("")
                    )
                )
                AdActivityTracker.setAdPending()
                VoiceHintHelper.showHint(mContext, VoiceHintHelper.SceneType.FLOAT)
                // onGranted is empty because the resume observer picks up the new state and runs
                // checkAllPermissions. Only a denial shows a toast.
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    override fun onDenied() {

                        ToastUtils.showShort(StringCrypto.decode(""))
                    }

                })
            }
        }

        (findCachedView(R.id.tvAdPermission) as TextView).setOnClickListener {
            // Tapping the button does nothing once accessibility is enabled. Otherwise the user is
            // sent to the accessibility settings, and the state is rechecked on resume.
            if (!DecorateManager.isAccessibilityServiceEnabled(mContext)) {

                EventTracker.track(
                    StringCrypto.解密(""),
                    EventTracker.buildParams(
                        StringCrypto.解密(""),
                        StringCrypto.解密(""),
                        StringCrypto.解密(""),
                        StringCrypto.解密("")
                    )
                )
                AdActivityTracker.setAdPending()
                VoiceHintHelper.showHint(mContext, VoiceHintHelper.SceneType.ACCESSIBILITY)
                DecorateManager.openAccessibilitySettings(mContext)
            }
        }

        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Logs a close event on every dismissal, whether it comes from imgClose, from
     * checkAllPermissions or from elsewhere.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventTracker.track(
            StringCrypto.解密(""),
            EventTracker.buildParams(
                StringCrypto.解密(""),
                StringCrypto.解密(""),
                null,
                StringCrypto.解密("")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The buttons are restyled here so that both states are available. The four-way branch
        // below then picks a label for the grant combination, which is sent with the final event.
        val authorityStatus1 = updateAdPermissionView() //无障碍权限
        val authorityStatus2 = updateFloatPermissionView() //悬浮窗权限

        var 各种授权 = if (authorityStatus1 && authorityStatus2) {
            StringCrypto.decode("")
        } else if (authorityStatus1) {
            StringCrypto.decode("")
        } else if (authorityStatus2) {
            StringCrypto.decode("")
        } else {
            StringCrypto.decode("")
        }

        EventTracker.track(
            StringCrypto.解密(""),
            EventTracker.buildParams(
                StringCrypto.解密(""),
                StringCrypto.解密(""),
                StringCrypto.解密(""),
                StringCrypto.解密(""),
                各种授权
            )
        )

        // Removes the observer added in onCreate, so the host activity stops calling
        // checkAllPermissions on a destroyed dialog.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.removeObserver(observer)
        }
    }

    /**
     * Created lazily on first use in onCreate. The lazy delegate returns the same instance
     * afterwards, which lets removeObserver match the addObserver call.
     */
    val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            /**
             * Fires on every resume of the host, including the return from the overlay or
             * accessibility settings screen.
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                checkAllPermissions()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_for_text_lock
    }

    val viewCache100 = mutableMapOf<Int, View>()
    /**
     * Finds each view by id once and caches non-null results. A missing id returns null without
     * being cached, so later calls try findViewById again.
     */
    override fun findCachedView(id: Int): View? {
        var v = viewCache100[id]

        if (v == null) {
            v = findViewById<View>(id)
            if (v == null) {
                return null
            } else {
                viewCache100[id] = v
            }
        }
        return v
    }

    /**
     * Empties the cache so the next findCachedView call looks views up again.
     */
    override fun clearViewCache() {
        viewCache100.clear()
    }
}
