/*
 * Returns the configured fixed banner ad position, or -1 without an ad config.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

object BannerAdFixedPosProvider : Function0<Int> {
    override fun invoke(): Int {

        return AdManager.instance
            .getAdConfig()?.bannerAdFixedPos
            ?: -1
    }

}
