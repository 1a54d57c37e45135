/*
 * Shows a bottom popup with two buttons: one for the draw-overlays permission and one for an
 * accessibility service. onCreate first logs the current pair of states, then registers a
 * lifecycle observer on the host activity and wires the click handlers. onDestroy removes that
 * observer again. Each time the activity reaches ON_START, both buttons are restyled: a granted
 * permission disables its button and a missing one leaves it active. A tap logs an event with the
 * constructor's entry, order and object values, then opens the matching settings only while that
 * permission is still missing.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.graphics.Color
import android.os.Build
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

import unnamed.AdActivityTracker
import unnamed.DecorateManager
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 *
 * 用途 设置桌面岛屿权限弹框
 *
 */
class DesktopIslandRepairDialog(
    var mContext: AppCompatActivity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = ""
) : BaseBottomPopupView(mContext) {
    override fun onCreate() {
        // Runs before the observer is added, so the states logged are the ones at the moment the
        // popup is created.
        reportStatus()
        //生命周期监听
        (mContext as AppCompatActivity).lifecycle.addObserver(observer)
        setClickListeners()
    }

    override fun onDestroy() {
        // 移除
        (mContext as AppCompatActivity).lifecycle.removeObserver(observer)
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_desktop_island_repair
    }


    /**
     * ON_START 处理各项权限的状态
     */
    private val observer = object : LifecycleObserver {
        // Refreshes both buttons whenever the activity restarts, for example after the user
        // returns from a settings screen, so the buttons match permissions changed outside the
        // app.
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateAccessibleButton()
            updateFloatButton()
        }
    }

    /**
     * tvFloat
     * tvAccessible
     */
    private fun setClickListeners() {
        //悬浮窗权限
        findViewById<TextView>(R.id.tvFloat).setOnClickListener {
            onFloatClick()
        }

        //辅助权限
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener {
            onAccessibleClick()
        }
    }

    //埋点统计
    private fun trackEvent(actId: String, floatState: String = StringCrypto.decrypt(""), accessibleState: String = "") {
        EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            actionId = actId,
            floatingState = floatState,
            accessibilityState = accessibleState,
            objectState = objectState,
            activity_enter = activityEnter,
            order_id = orderId
        ))
    }

    /**
     * 点击可悬浮页面 获取悬浮窗权限
     */
    private fun onFloatClick() {
        trackEvent(StringCrypto.decrypt(""))
        // Once overlays are allowed, a tap only records the event.
        if (!canDrawOverlays()) {
            AdActivityTracker.setAdPending()
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                // Nothing is done on grant here; the restyling is left to the ON_START observer.
                override fun onGranted() {}
                override fun onDenied() {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            })
        }
    }

    /**
     * 判断是否有辅助权限 更新按钮状态
     */
    private fun updateAccessibleButton(): Boolean {

        // The granted branch disables clicks and the missing branch re-enables them, so a
        // permission revoked while away makes the button active again. The Boolean result is
        // ignored by the observer.
        return if (DecorateManager.isAccessibilityServiceEnabled(context)) {
            with(findViewById<TextView>(R.id.tvAccessible)) {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                setText(StringCrypto.decrypt(""))
                isClickable = false
            }
            true
        } else {
            with(findViewById<TextView>(R.id.tvAccessible)) {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                setText(StringCrypto.decrypt(""))
                isClickable = true
            }
            false
        }

    }

    /**
     * 更新浮窗权限按钮状态
     */
    private fun updateFloatButton(): Boolean {
        // Same pattern as updateAccessibleButton, keyed on canDrawOverlays instead of the
        // accessibility check.
        return if (canDrawOverlays()) {
            with(findViewById<TextView>(R.id.tvFloat)) {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ffbbbbbb)
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                setText(StringCrypto.decrypt(""))
                isClickable = false
            }
            true
        } else {
            with(findViewById<TextView>(R.id.tvFloat)) {
                setBackgroundResource(R.drawable.bg_white_c21_s1_ff28d4cf)
                setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                setText(StringCrypto.decrypt(""))
                isClickable = true
            }
            false
        }
    }

    /**
     * 跳转设置辅助功能界面
     */
    private fun onAccessibleClick() {

        trackEvent(StringCrypto.decrypt(""))
        // Skipped when the service is already enabled, so the tap then only records the event.
        if (!DecorateManager.isAccessibilityServiceEnabled(mContext)) {
            AdActivityTracker.setAdPending()
            DecorateManager.openAccessibilitySettings(mContext)
        }
    }

    /**
     * 检测悬浮窗权限
     * SDK 小于23 默认true
     */
    private fun canDrawOverlays(): Boolean {
        // Below API 23 (M) the check short-circuits to true, and PermissionUtils is never asked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }


    //上报当前辅助权限与悬浮窗权限的开启状态
    private fun reportStatus() {
        val accessibility = DecorateManager.isAccessibilityServiceEnabled(mContext)
        val floating = canDrawOverlays()
        // The both-granted case must come first, because the floating or accessibility branch
        // alone would otherwise catch it. For example, accessibility=true and floating=false skips
        // the first two branches and lands in the third.
        when {
            accessibility && floating -> {
                trackEvent("", StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
            floating -> {
                trackEvent("", StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
            accessibility -> {
                trackEvent("", StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
            else -> {
                trackEvent("", StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            }
        }
    }

}
