/*
 * Serializable magic wallpaper element: its material number and image URL, both null by default.
 */
package com.dalritro.pipi.wallpaper.magic.element

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 魔法壁纸的一个元素：素材编号和图片地址
 */
@Keep
class ElementBean : Serializable {
    var materialNo: String? = null
    var imgUrl: String? = null
}
