/*
 * Server payload for widget details: a nullable list of WidgetInfoBean.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

/**
 * 服务端的小组件详情: 同组的组件 (详情页左右切换)
 */
@Keep
class WidgetDetailInfoDto {
    var widgetInfoList: List<WidgetInfoBean>? = null
}
