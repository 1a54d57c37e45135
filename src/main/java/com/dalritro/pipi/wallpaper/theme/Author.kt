/*
 * Holds a theme author's avatar URL and name; both are nullable, default to empty strings, and
 * toString joins them in that order.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCrypto

/**
 * <pre>
 *     desc   : 作者
 * </pre>
 */
@Keep
data class Author(
    val headUrl: String? = "",
    var name: String? = ""
): Serializable {

    override fun toString(): String {
        return StringCrypto.decrypt("") + headUrl +
                StringCrypto.decrypt("") + name +
                ")"
    }
}
