/*
 * Wraps one nullable preview image URL; toString puts it after a StringCrypto.decrypt prefix and
 * closes with a parenthesis.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCrypto

/**
 * <pre>
 *     desc   : 预览图片路径 Bean
 * </pre>
 */
@Keep
data class PreImgBean(
    var url: String? = ""
): Serializable {

    override fun toString(): String {
        return StringCrypto.decrypt("") + url +
                ")"
    }
}
