/*
 * Returns the ad config's slideInterval when invoked, defaulting to 7 without a config.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

object N21AdPosProvider : Function0<Int> {
    override fun invoke(): Int {

        return AdManager.instance
            .getAdConfig()?.slideInterval
            ?: 7
    }

}
