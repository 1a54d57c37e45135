/*
 * Holds one city-picker entry, with its coordinates stored as text, and converts it into a
 * LocationBean for positioning.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep


/**
 * @Description  城市选择列表实体类
 **/
@Keep
data class LocationSelectBean(
    val code: String = "",              // 城市code
    val nameCn: String = "",            // 市区县
    val districtCn: String = "",        // 地区
    val provCn: String = "",            // 城市
    val lng: String = "",               // 经度
    val lat: String = "",               // 纬度
    val searchCn: String = ""           // 搜索城市名汉字
) {
    /**
     * 转成定位数据结构
     */
    fun toLocationBean(source: Int): LocationBean {
        // Blank or unparseable coordinates become 0.0. Names shift down a level: districtCn fills
        // city and nameCn fills district.
        return LocationBean(
            latitude = lat.toDoubleOrNull() ?: 0.0,
            longitude = lng.toDoubleOrNull() ?: 0.0,
            province = provCn,
            city = districtCn,
            district = nameCn,
            source = source
        )
    }
}
