/*
 * Stores one quick-start app entry in a form for persistence: package name, display name, file URL
 * and resource ids, but no bitmap. toBean turns it into a QuickStartAppBean. The path property
 * derives a local file location from the package name through BitmapFileSaver, and it needs
 * MainApplication.getInstanceOrNull() to return an instance, since the !! throws on null. equals
 * and hashCode both cover all six constructor fields.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import unnamed.BitmapFileSaver
import unnamed.StringCrypto

@Keep
data class QuickStartApp4DbBean(
    val appPackName: String,
    val appName: String,
    var fileUrl: String = "",
    var resId: Int = 0,
    var horizontalResId: Int = 0,
    val verticalResId: Int = 0,
) {

    // Local file location derived from the app's package name
    val path: String
        get() = BitmapFileSaver.getFilePath(
            MainApplication.getInstanceOrNull()!!,
            appPackName.replace(
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )

    /**
     * Builds the display bean with a null bitmap, so the caller must load one. resId is looked up
     * from the first AppEnum entry whose appPackage equals appPackName, and is 0 when none
     * matches. The stored resId, horizontalResId and verticalResId are not carried over.
     */
    fun toBean(): QuickStartAppBean {
        return QuickStartAppBean(
            appPackName = appPackName,
            appName = appName,
            bitmap = null,
            fileUrl = fileUrl,
            resId = AppEnum.values().firstOrNull { it.appPackage == appPackName }?.resId ?: 0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickStartApp4DbBean) return false

        if (appPackName != other.appPackName) return false
        if (appName != other.appName) return false
        if (fileUrl != other.fileUrl) return false
        if (resId != other.resId) return false
        if (horizontalResId != other.horizontalResId) return false
        if (verticalResId != other.verticalResId) return false

        return true
    }

    /**
     * Folds the same six fields as equals with a multiplier of 31, so beans that compare equal
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = appPackName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + resId
        result = 31 * result + horizontalResId
        result = 31 * result + verticalResId
        return result
    }

    override fun toString(): String {
        return StringCrypto.decode("") + appPackName + StringCrypto.decode("") + appName + StringCrypto.decode("") + fileUrl + StringCrypto.decode(
            ""
        ) + resId + StringCrypto.decode("") + horizontalResId + StringCrypto.decode(
            ""
        ) + verticalResId + ")"
    }


}
