/*
 * Data holder of display strings that all default to empty, with only title nullable.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class TimeWidgetsInfo {
    var bgUrl = ""
    var bgColor = ""
    var week = "" // 周
    var ymd = "" // 年月日
    var copywritingContent = "" // 文案
    var copywritingImage = "" // 文案图片
    var title :String? = ""
}
