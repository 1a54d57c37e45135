/*
 * A serializable record for one quick-shortcut slot. It pairs a target app (icon, name, package)
 * with the theme icon and name chosen for it, plus the selection flag and pinyin grouping read by
 * the app-choose list.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCrypto

@Keep
class CustomizeQuickBean : Serializable {
    // 主题图标
    var themeAppIcon: Bitmap? = null

    // 主题名称
    var themeAppName: String = StringCrypto.decode("")

    var appIcon: Drawable? = null

    // 应用名称
    var appName: String? = StringCrypto.decode("")

    // 应用包名
    var appPackName: String? = null

    // 是否已被选中
    var beenSelected: Boolean = false

    // 拼音首字母
    var pingYin: String? = null

    // 是否为该拼音分组的第一项
    var firstPingYin: Boolean = false
}
