/*
 * Holds the user name and avatar URL for one VIP banner slide; toString joins both with decrypted
 * label text and a closing parenthesis.
 */
package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep
import unnamed.StringCrypto

@Keep
class OpenVipBannerItemBean {
    var userName: String? = ""
    var userHeadUrl: String? = ""

    override fun toString(): String {
        return (StringCrypto.decrypt("") + userName
                + StringCrypto.decrypt("") + userHeadUrl + ")")
    }
}
