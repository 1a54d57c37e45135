/*
 * Holds a day count; toString appends it to a decoded prefix.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringCrypto

/**
 * KY VIP类型
 */
@Keep
data class KyVipBean(
    var day: Int
){
    override fun toString(): String {
        return "${StringCrypto.decode("")}$day)"
    }
}
