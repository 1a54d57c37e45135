/*
 * Reacts to window changes across the system by passing the new window's package name to three
 * managers in a fixed order.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.DecorateManager

/**
 * 无障碍服务：前台应用切换时通知装饰、文字锁屏和灵动岛
 */
class DecorateAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // Only window-state changes count; a null event also fails this test and is dropped.
        if (event?.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        // Events without a package name are ignored.
        val packageName = event.packageName?.toString() ?: return
        DecorateManager.onKeyChanged(packageName)
        TextLockManager.handleForegroundApp(packageName)
        DesktopIslandManager.handleForegroundApp(packageName)
    }

    override fun onInterrupt() {}
}
