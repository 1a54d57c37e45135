/*
 * Holds one wallpaper of a theme, identified by wpId and wpType, with its image and cover URLs. It
 * is Serializable and implements DetailEventBean. It reports its id as text and reports no VIP
 * features and no author photo.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import java.io.Serializable
import unnamed.DetailEventBean

@Keep
class ThemeWallpaperBean(var wpId: Int = 0, var wpType: Int = 0, var wpUrl: String = "", var coverUrl: String? = "") : Serializable, DetailEventBean{

    var isCustom = false

    override fun getExecId(): String {
        // For example, wpId 42 gives "42".
        return this.wpId.toString()
    }

    override fun getExecVipFeatures(): Int {
        return 0
    }

    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }

}
