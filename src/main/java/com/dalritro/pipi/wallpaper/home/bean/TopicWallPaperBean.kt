/*
 * Holds one topic's tag text, background image, follow state and count, plus a wallpaper list that
 * starts null.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

//话题
@Keep
class TopicWallPaperBean {
    var alreadyConcern = false
    var id: Int = 0
    var wallpaperList: ArrayList<WallPaperBean>? = null
    var concernCount: String = ""
    var tagName: String = ""
    var tagDes: String = ""
    var bgImgUrl: String = ""
}
