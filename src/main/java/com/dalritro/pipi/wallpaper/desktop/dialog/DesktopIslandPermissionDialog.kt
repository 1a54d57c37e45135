/*
 * A bottom popup that guides the user through granting two permissions, overlay drawing and an
 * accessibility service, and only runs its listener once both are granted. A lifecycle observer on
 * the host activity repaints the two entry buttons on every ON_START, so returning from a system
 * settings screen updates what the user sees. Tapping an entry records an event and, if that
 * permission is still missing, marks an ad as pending and opens the system screen; the guide
 * entries open separate guide screens instead. onCreate records a show event, registers the
 * observer and binds the click handlers, while onDismiss3 reports the final permission combination
 * and unregisters the observer before handing off to super.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.ActivityLauncher
import unnamed.AdActivityTracker
import unnamed.DecorateManager
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 灵动岛权限申请页面
 */
class DesktopIslandPermissionDialog(var mContext: AppCompatActivity,
                                    /** 上报参数 */
                                    private val titleText: String = "",
                                    /** 上报参数 */
                                    private val subtitleText: String = "",
                                    /** 上报参数 */
                                    private val actionText: String = "",
                                    /** 权限均已开启时点击底部按钮的回调 */
                                    val listener: () -> Unit) : BaseBottomPopupView(mContext) {
    /**
     * 绑定布局
     */
    override fun getImplLayoutId(): Int {
        // The layout must contain every id looked up in bindClickListeners and the update methods,
        // since the lookups are not null-checked.
        return R.layout.dialog_desktop_island_permission
    }


    /**
     * 绑定生命周期，页面可见时刷新权限状态
     */

    private val lifecycleObserver = object : LifecycleObserver {
        // A LifecycleRegistry catches a newly added observer up to the current state, so if the
        // activity is already started, this also runs once during onCreate's addObserver call.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // Both Boolean results are discarded here; only the button styling matters.
            updateAccessibleButton()
            updateFloatButton()
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvFloat).setOnClickListener { onFloatClick(it) }
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener { onAccessibleClick(it) }
        findViewById<TextView>(R.id.tvFloatGuide).setOnClickListener { onFloatGuideClick(it) }
        findViewById<TextView>(R.id.tvAccessibleGuide).setOnClickListener { onAccessibleGuideClick(it) }
        findViewById<TextView>(R.id.next).setOnClickListener { onNextClick(it) }
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClick(view: View) {
        // Closing here never invokes listener, whatever the permission state.
        onDismiss()
    }

    /**
     * 灵动岛权限开启入口点击
     */
    private fun onFloatClick(view: View) {
        trackEvent(actionCode = StringDecoder.decode(""))
        // If the permission is already granted, only the click event is recorded and no request is
        // made.
        if (canDrawOverlays()) {
            return
        }
        // Called right before leaving for the system screen, as in onAccessibleClick.
        AdActivityTracker.setAdPending()
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            // No refresh is done here; the ON_START observer repaints the buttons when the user
            // returns.
            override fun onGranted() {}
            override fun onDenied() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })

    }

    /**
     * 无障碍开启入口点击
     */
    private fun onAccessibleClick(view: View) {
        trackEvent(actionCode = StringDecoder.decode(""))
        // Mirrors onFloatClick: the event is always recorded first, then the settings screen opens
        // only if the service is off.
        if (DecorateManager.isAccessibilityServiceEnabled(mContext)) {
            return
        }
        AdActivityTracker.setAdPending()
        DecorateManager.openAccessibilitySettings(mContext)
    }

    /**
     * 灵动岛权限开启引导点击
     */
    private fun onFloatGuideClick(view: View) {
        ActivityLauncher.openFloatGuide(context)
    }

    /**
     * 无障碍开启引导点击
     */
    private fun onAccessibleGuideClick(view: View) {
        ActivityLauncher.openAccessibilityGuide(context)
    }

    /**
     * 底部执行按钮点击
     */
    private fun onNextClick(view: View) {
        trackEvent(actionCode = StringDecoder.decode(""))
        // Accessibility is checked first, so canDrawOverlays is skipped when the service is off.
        if (DecorateManager.isAccessibilityServiceEnabled(mContext) && canDrawOverlays()) {
            // The listener runs before the dismissal, so it sees the dialog still open.
            listener.invoke()
            onDismiss()
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * 弹窗弹出事件监听
     */
    override fun onCreate() {
        // Unlike the click events, which use trackEvent's default eventType, the show event passes
        // its own eventType with an empty actionCode.
        trackEvent(actionCode = "", eventType = StringDecoder.decode(""))
        (mContext as AppCompatActivity).lifecycle.addObserver(lifecycleObserver)
        bindClickListeners()
    }

    /**
     * 弹窗销毁事件监听
     */
    override fun onDismiss3() {
        // Status is reported while the observer is still registered and before super's teardown.
        refreshStatus()
        (mContext as AppCompatActivity).lifecycle.removeObserver(lifecycleObserver)
        super.onDismiss3()
    }

    /**
     * 更新无障碍按钮
     */
    private fun updateAccessibleButton(): Boolean {
        // Returns true after styling tvAccessible as already enabled and non-clickable; otherwise
        // it styles it as actionable and returns false.
        return if (DecorateManager.isAccessibilityServiceEnabled(context)) {
            findViewById<TextView>(R.id.tvAccessible).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringDecoder.decode("")))
                text = StringDecoder.decode("")
                isClickable = false
            }
            true
        } else {
            findViewById<TextView>(R.id.tvAccessible).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringDecoder.decode("")))
                text = StringDecoder.decode("")
                isClickable = true
            }
            false
        }
    }

    /**
     * 更新灵动岛权限按钮
     */
    private fun updateFloatButton(): Boolean {
        // Same pattern as updateAccessibleButton, applied to tvFloat using the overlay check.
        return if (canDrawOverlays()) {
            findViewById<TextView>(R.id.tvFloat).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringDecoder.decode("")))
                text = StringDecoder.decode("")
                isClickable = false
            }
            true
        } else {
            findViewById<TextView>(R.id.tvFloat).apply {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringDecoder.decode("")))
                text = StringDecoder.decode("")
                isClickable = true
            }
            false
        }
    }

    /**
     * 检测悬浮窗权限状态
     */
    private fun canDrawOverlays(): Boolean {
        // Before API 23 (M), overlay permission is granted at install time, so it is treated as
        // always granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            PermissionUtils.isGrantedDrawOverlays()
        }
    }

    /**
     * 上报弹窗行为数据
     * @param actionCode 行为标签
     * @param eventType 事件类型
     * @param module 模块标签
     */
    private fun trackEvent(actionCode: String, eventType: String = StringDecoder.decode(""), module: String = "") {
        // Every event carries the constructor's actionText, titleText and subtitleText, so all
        // events from one dialog share the same reporting parameters.
        val eventId = StringDecoder.decode("")
        val event = EventTracker.buildEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            actionCode, eventType, module, actionText,
            titleCode = titleText, subtitleCode = subtitleText
        )
        EventTracker.sendEvent(eventId, event)
    }


    /**
     * 上报弹框关闭时的权限状态
     */
    private fun refreshStatus() {
        // Four outcomes are reported: both granted, only overlay, only accessibility, or neither;
        // each branch passes its own decoded action and module values.
        val accessibleUsable = DecorateManager.isAccessibilityServiceEnabled(mContext)
        val floatUsable = canDrawOverlays()
        if (accessibleUsable && floatUsable) {
            trackEvent(actionCode = StringDecoder.decode(""), module = StringDecoder.decode(""))
        } else {
            if (floatUsable) {
                trackEvent(actionCode = StringDecoder.decode(""), module = StringDecoder.decode(""))
            } else if (accessibleUsable) {
                trackEvent(actionCode = StringDecoder.decode(""), module = StringDecoder.decode(""))
            } else {
                trackEvent(actionCode = StringDecoder.decode(""), module = StringDecoder.decode(""))
            }
        }
    }
}
