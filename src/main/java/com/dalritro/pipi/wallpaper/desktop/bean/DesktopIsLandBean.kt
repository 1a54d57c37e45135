/*
 * Holds the position (x, y), size and scale for the dynamic island view; toString joins decoded
 * label segments with each field and ends with ")".
 */
package com.dalritro.pipi.wallpaper.desktop.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * 灵动岛数据bean
 */
@Keep
data class DesktopIsLandBean(
        var x: Float,
        var y: Float,
        var width: Int,
        var height: Int,
        var scale: Float
) {
    /**
     * Field order is x, y, width, height, scale, each preceded by its own decoded segment.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + x + StringDecoder.decode("") + y + StringDecoder.decode("") +
                width + StringDecoder.decode("") + height + StringDecoder.decode("") + scale + ")"
    }
}
