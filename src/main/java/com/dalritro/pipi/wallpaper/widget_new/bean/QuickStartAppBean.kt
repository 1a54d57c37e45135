/*
 * Holds a quick-start app entry for display, pairing the persisted fields with an optional
 * in-memory Bitmap. toDbBean produces the storage form. equals, hashCode and toString each cover
 * all seven fields, bitmap included, so whether two beans with the same data but different Bitmap
 * objects compare equal depends on Bitmap's own equals.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Bitmap

import androidx.annotation.Keep

import unnamed.StringCrypto

@Keep
data class QuickStartAppBean(
    val appPackName: String,
    val appName: String,
    var bitmap: Bitmap? = null,
    var fileUrl: String = "",
    var resId: Int = 0,
    var horizontalResId: Int = 0,
    var verticalResId: Int = 0,
) {


    /**
     * Copies only package name, app name, fileUrl and resId. The bitmap is dropped, and
     * horizontalResId and verticalResId fall back to 0 in the storage bean, so a round trip
     * through toBean loses them.
     */
    fun toDbBean() = QuickStartApp4DbBean(
        appPackName = appPackName,
        appName = appName,
        fileUrl = fileUrl,
        resId = resId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickStartAppBean) return false

        if (appPackName != other.appPackName) return false
        if (appName != other.appName) return false
        if (bitmap != other.bitmap) return false
        if (fileUrl != other.fileUrl) return false
        if (resId != other.resId) return false
        if (horizontalResId != other.horizontalResId) return false
        if (verticalResId != other.verticalResId) return false

        return true
    }

    /**
     * A null bitmap contributes 0, which keeps the hash consistent with equals, since equals
     * treats two null bitmaps as equal.
     */
    override fun hashCode(): Int {
        var result = appPackName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        result = 31 * result + fileUrl.hashCode()
        result = 31 * result + resId
        result = 31 * result + horizontalResId
        result = 31 * result + verticalResId
        return result
    }

    override fun toString(): String {
        return StringCrypto.decode("") + appPackName + StringCrypto.decode("") + appName + StringCrypto.decode("") + bitmap + StringCrypto.decode(
            ""
        ) + fileUrl + StringCrypto.decode("") + resId + StringCrypto.decode(
            ""
        ) + horizontalResId + StringCrypto.decode("") + verticalResId + ")"
    }


}
