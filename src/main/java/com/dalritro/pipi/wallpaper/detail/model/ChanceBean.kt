/*
 * Holds remaining and total chance counts, both starting at 1, and a vip value starting at 0;
 * toString joins the three with decoded labels.
 */
package com.dalritro.pipi.wallpaper.detail.model

import androidx.annotation.Keep
import unnamed.StringCrypto

@Keep
class ChanceBean {
     var residueNum: Int = 1//剩余
     var vip: Int = 0
     var sum: Int = 1//总数

    override fun toString(): String {
        return StringCrypto.decode("") + residueNum +
                StringCrypto.decode("") + sum +
                StringCrypto.decode("") + vip +
                ')'.toString()
    }


}
