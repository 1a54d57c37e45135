package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.push.JpushCustomBean

/**
 * 旧版桌面小组件: 桌面上的 appWidgetId 和它显示的组件 (code)
 */
@Keep
class WidgetBean(var appWidgetId: Int = -1) {
    //组件 code
    var code: String? = null
    var name: String? = null
    //预览图
    var previewUrl: String? = null
    //尺寸 (列 x 行)
    var colNum: Int = 2
    var rowNum: Int = 2
    //文字颜色
    var textColor: String? = null
    //背景图
    var coverUrl: String? = null
    //动态壁纸组件的推送内容
    var customBean: JpushCustomBean? = null
}
