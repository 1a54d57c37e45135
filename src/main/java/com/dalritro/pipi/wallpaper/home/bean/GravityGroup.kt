/*
 * One serializable layer of a 4D wallpaper: its image URL and its layer order, with higher layers
 * drawn in front.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 4D 壁纸的一个图层：图片地址，layer 越大越靠前
 */
@Keep
class GravityGroup : Serializable {
    var imgUrl: String? = null
    var layer: Int = 0
}
