/*
 * Describes one background choice in a multi-item adapter list, holding either a color string or a
 * resource id, plus an index, item type and file path. Every factory builds with index -1 and the
 * default itemType -1, then sets only one of color or resId and leaves the other at its default.
 * The alias factories just delegate to fromColor or fromResId.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.StringCrypto

@Keep
class BackgroundColorChoose(

    var index: Int,

    override val itemType: Int = -1

) : MultiItemEntity {

    companion object {

        // 根据色值构造对象
        fun fromColor(color: String) = BackgroundColorChoose(-1).apply {
            this.color = color
        }

        // 根据资源id构造对象
        fun fromResId(resId: Int) = BackgroundColorChoose(-1).apply {
            this.resId = resId
        }

        // 上面两个方法的其他叫法
        fun fromString(color: String) = fromColor(color)

        fun fromColorString(color: String) = fromColor(color)

        fun fromValue(color: String) = fromColor(color)

        fun fromResource(resId: Int) = fromResId(resId)

        fun fromInt(resId: Int) = fromResId(resId)

        fun fromImage(resId: Int) = fromResId(resId)

        fun fromColorRes(resId: Int) = fromResId(resId)
    }

    // 色值
    var color: String? = StringCrypto.decrypt("")

    // 资源id
    var resId: Int = -1

    var filePath: String? = ""

    /**
     * Joins all five fields in the order index, itemType, color, resId, filePath.
     */
    override fun toString() = StringCrypto.decrypt("") + index +
            StringCrypto.decrypt("") + itemType +
            StringCrypto.decrypt("") + color +
            StringCrypto.decrypt("") + resId +
            StringCrypto.decrypt("") + filePath + ")"
}
