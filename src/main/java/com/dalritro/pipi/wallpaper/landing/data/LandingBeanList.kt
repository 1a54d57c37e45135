/*
 * Serializable preview payload: the landing wallpaper list and the index to open at, zero by
 * default.
 */
package com.dalritro.pipi.wallpaper.landing.data

import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import java.io.Serializable

/**
 * 预览页的数据：列表和当前位置
 */
class LandingBeanList : Serializable {
    var listData: List<LandingBean>? = null
    var position: Int = 0
}
