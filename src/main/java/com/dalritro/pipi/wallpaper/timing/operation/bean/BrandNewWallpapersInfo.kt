/*
 * Data holder with a wallpaper list and a nullable background URL and colour, kept intact by
 * @Keep.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

@Keep
class BrandNewWallpapersInfo {
    var wps = arrayListOf<WallpapersInfoImp>()// 壁纸列表
    var bgUrl: String? = "" // 背景图
    var bgColor: String? = "" // 背景颜色
}
