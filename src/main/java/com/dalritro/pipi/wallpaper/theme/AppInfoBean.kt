/*
 * Carries one app entry shown by the icon list adapters; select is the mutable choice flag they
 * flip on click, and enable2Set decides whether IconListAdapter lets the row be chosen.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCrypto

/**
 * <pre>
 *     desc   : 应用信息 Bean
 * </pre>
 */
@Keep
data class AppInfoBean(
    var label: String = "",
    var packageName: String = "",
    var themeId: Long = 0L,
    var icon: Drawable? = null,
    var url: String? = "",
    var select: Boolean = false,
    var enable2Set: Boolean = false
) : Serializable {

    /**
     * Joins every field in declaration order, each after a StringCrypto.decrypt prefix, and closes
     * with a parenthesis.
     */
    override fun toString(): String {
        return StringCrypto.decrypt("") + label +
                StringCrypto.decrypt("") + packageName +
                StringCrypto.decrypt("") + themeId +
                StringCrypto.decrypt("") + icon +
                StringCrypto.decrypt("") + url +
                StringCrypto.decrypt("") + select +
                StringCrypto.decrypt("") + enable2Set +
                ")"
    }
}
