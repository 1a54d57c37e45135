/*
 * Wraps one WallPaperBean so that a download entry compares, hashes and prints by that wallpaper
 * alone. Both equality and hash delegate to it, so they stay consistent with each other.
 */
package com.dalritro.pipi.wallpaper.detail

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.StringCrypto

@Keep
data class DownloadBean(
    var wallPaperBean: WallPaperBean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadBean) return false

        // The double negation reduces to plain WallPaperBean equality.
        return !(wallPaperBean != other.wallPaperBean)
    }

    override fun hashCode(): Int {
        return wallPaperBean.hashCode()
    }

    override fun toString(): String {
        return "${StringCrypto.decrypt("")}" +
                "$wallPaperBean)"
    }

}
