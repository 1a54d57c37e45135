/*
 * Wraps an optional WallPaperBean together with an int type.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
class HomeItemBean {

    var data: WallPaperBean? = null
    var type = 0

    /**
     * Puts type, then data, each after a StringCrypto.decrypt label; a null data prints as "null".
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + type +
                StringCrypto.decrypt("") + data +
                ")"
    }
}
