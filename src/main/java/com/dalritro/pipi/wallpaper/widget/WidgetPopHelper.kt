/*
 * Shows the AddDynamicWidgetDialog popup on the given activity, and returns without showing
 * anything once UserStatusManager reports the user as onboarded.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import unnamed.DialogBuilder
import unnamed.UserStatusManager

/**
 * 启动时的添加动态壁纸小组件提示：只在用户还没看过（关闭提示即记为看过）时弹出。
 */
object WidgetPopHelper {

    fun show(activity: Activity) {
        if (UserStatusManager.isOnboarded()) return
        DialogBuilder.PopupBuilder(activity)
            .setDialog(AddDynamicWidgetDialog(activity))
            .show()
    }
}
