/*
 * Touch wallpaper bean that supplies its id and VIP feature value to BaseBean's exec hooks and
 * picks cover and background URLs by position in imageGroup.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.BigImageBean

@Keep
class TouchWallpaperBean : BaseBean() {
    var id: String = ""
    var vipFeatures: Int = 0
    var wallpaperName: String = "" // 壁纸名称
    var previewImage: String? = "" // 预览图
    var imageGroup: ArrayList<BigImageBean>? = null

    /**
     * The second image is the background, so a null group or a one-entry group gives "".
     */
    fun getBgUrl(): String {
        if (imageGroup == null) return ""
        else if (imageGroup!!.size < 2) return ""
        return imageGroup!![1]?.imgUrl ?: ""
    }

    /**
     * The first image is the cover, so a null or empty group gives "".
     */
    fun getCoverUrl(): String {
        if (imageGroup == null) return ""
        else if (imageGroup!!.size < 1) return ""
        return imageGroup!![0]?.imgUrl ?: ""
    }

    override fun getExecId(): String {
        return this.id
    }

    override fun getExecVipFeatures(): Int {
        return this.vipFeatures
    }
}
