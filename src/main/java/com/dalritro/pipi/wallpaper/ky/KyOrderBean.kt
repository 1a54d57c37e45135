/*
 * Holds an order status, default 0; toString appends it to a decoded prefix.
 */
package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep
import unnamed.StringCrypto

/**
 * KY订单
 */
@Keep
data class KyOrderBean(
    var orderStatus: Int = 0
){
    override fun toString(): String {
        return "${StringCrypto.decode("")}$orderStatus)"
    }
}
