/*
 * Holds one theme: its app icons, widgets, static and dynamic wallpapers, carousel images and
 * author, plus the list item type. It also provides the id and VIP value used through BaseBean.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * 主题：应用图标、小组件、静态与动态壁纸、预览图；itemType 0 为主题，其余为列表中的广告位
 */
@Keep
class ThemeBean : BaseBean(), MultiItemEntity {
    var id: Int = 0
    var themeTitle: String? = null
    var coverImg: String? = null
    var author: Author? = null
    var usedCountStr: String? = null
    /**
     * ThemeDetailAct treats 1 as a VIP theme.
     */
    var vipFeatures: Int = 0
    var apps: ArrayList<AppInfoBean>? = null
    var widgets: ArrayList<WidgetBean>? = null
    var wps: ArrayList<ThemeWallpaperBean>? = null
    var dynamicWps: ArrayList<ThemeWallpaperBean>? = null
    var carousels: ArrayList<PreImgBean>? = null
    /**
     * The item type that lets a multi-type list adapter choose the row layout for this entry.
     */
    override var itemType: Int = 0

    /**
     * The numeric id as text.
     */
    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = vipFeatures
}
