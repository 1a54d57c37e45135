/*
 * Server-side widget record that feeds the multi-type list adapter through itemType and converts
 * into the editable WidgetInfo or the older WidgetBean. itemType checks isAirpods before
 * isDesktopIsland, so a widget flagged both ways gets type 3. toMyAppWidgetPo's key joins wide and
 * height as digits, so 4 by 2 gives "42".
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.DetailEventBean
import unnamed.WidgetInfo

/**
 * 服务端的小组件
 */
@Keep
class WidgetInfoBean : MultiItemEntity, DetailEventBean {
    var widgetCode: String? = null
    var widgetName: String? = null
    var widgetCategory: String? = null
    //预览图
    var widgetThumbUrl: String? = null
    //0 看广告解锁, 1 会员, 2 免费
    var vipStatus: Int = 2
    var label: String? = null
    //尺寸: 宽 x 高 (格)
    var wide: Int = 2
    var height: Int = 2
    var isSuperWidget: Boolean = false
    var isDesktopIsland: Boolean = false
    var isAirpods: Boolean = false
    //超级组件包含的组件
    var subWidgets: List<WidgetInfoBean>? = null

    //列表项的样式: 0 组件, 3 耳机弹窗, 4 灵动岛
    override val itemType: Int
        get() = if (isAirpods) 3 else if (isDesktopIsland) 4 else 0

    /**
     * The execution hooks expose widgetCode, with null mapped to an empty string, and pass
     * vipStatus through unchanged.
     */
    override fun getExecId(): String = widgetCode ?: ""

    override fun getExecVipFeatures(): Int = vipStatus

    //转成可编辑、保存的小组件
    fun toMyAppWidgetPo() = WidgetInfo(
        name = widgetName ?: "",
        code = widgetCode ?: "",
        key = "$wide$height",
        level = vipStatus
    )

    //转成旧版小组件
    fun toWidgetBean() = WidgetBean().also {
        // Only these five fields carry over; appWidgetId keeps WidgetBean's default of -1, and the
        // text color, cover and push content stay null.
        it.code = widgetCode
        it.name = widgetName
        it.previewUrl = widgetThumbUrl
        it.colNum = wide
        it.rowNum = height
    }
}
