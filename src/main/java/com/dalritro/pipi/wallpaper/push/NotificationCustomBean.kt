/*
 * Extends the push payload with layout type, copy text, class name and an extra string, and turns
 * the numeric targetPage into a PageTag.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * @description: 通知栏 自定义消息实体类
 */
@Keep
class NotificationCustomBean: JpushCustomBean() {
    var layoutType: Int = 0 // 布局类型
    var copywritingContent: String = "" // 卡片文案内容
    var className: String = ""
    var extra: String = ""

    /**
     * Maps 1 to 4 onto MAIN, DAY_RECOMMEND, TRANSPARENT and SUBJECT. Any other value, the default
     * 0 included, falls back to MAIN, so 7 also opens MAIN.
     */
    fun getTargetPage_2(): PageTag {
        return when (targetPage) {
            1 ->{
                PageTag.MAIN
            }
            2 ->{
                PageTag.DAY_RECOMMEND
            }
            3 ->{
                PageTag.TRANSPARENT
            }
            4 ->{
                PageTag.SUBJECT
            }
            else -> {PageTag.MAIN}
        }
    }
}
