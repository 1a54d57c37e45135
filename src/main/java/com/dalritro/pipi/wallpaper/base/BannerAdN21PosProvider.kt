/*
 * Returns the configured bannerAdN21Pos value when invoked, or -1 without an ad config.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

object BannerAdN21PosProvider : Function0<Int> {
    override fun invoke(): Int {

        return AdManager.instance
            .getAdConfig()?.bannerAdN21Pos
            ?: -1
    }

}
