/*
 * Serializable element of a gravity landing wallpaper: its material number, image URL and how many
 * of it to use, zero by default.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 重力落地壁纸的一种元素：素材编号、图片地址和个数
 */
@Keep
class LandingElementBean : Serializable {
    var materialNo: String? = null
    var imgUrl: String? = null
    var count = 0
}
