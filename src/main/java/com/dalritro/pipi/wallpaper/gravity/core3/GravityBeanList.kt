/*
 * Serializable holder passed to GravityPreviewActivity.start; the preview clamps position into the
 * list's range.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.io.Serializable

/**
 * 4D 壁纸预览页的数据：列表和当前位置
 */
class GravityBeanList : Serializable {
    var listData: List<GravityBean>? = null
    var position: Int = 0
}
