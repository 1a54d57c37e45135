/*
 * Holds a location's coordinates and region names, with a source flag where 0 marks the default
 * coordinate; equality compares latitude and longitude only.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.StringCrypto

@Keep
data class LocationBean(val latitude: Double, val longitude: Double, val country: String = StringCrypto.decrypt(""),
                        val province: String, val city: String, val district: String,
                        /**
                         * 来源，0-为默认坐标
                         */
                        val source: Int = 0) {
    fun cityAndDistrict(): String {
        // When city and district are equal, the name is shown once; otherwise the two are joined
        // with one space.
        return if (city == district) {
            city
        } else {
            "$city $district"
        }
    }

    // 仅按经纬度判断是否相同
    override fun equals(other: Any?): Boolean {
        val bean = other as? LocationBean ?: return false
        return bean.latitude == latitude && bean.longitude == longitude
    }

    companion object {
        fun defaultLocation(): LocationBean {
            return LocationBean(0.0, 104.066541, province = StringCrypto.decrypt(""),
                city = StringCrypto.decrypt(""), district = StringCrypto.decrypt(""))
        }
    }
}
