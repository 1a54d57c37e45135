/*
 * Returns the ad config's showInterval when invoked, defaulting to 3 without a config.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.ad.AdManager

object FixedAdPosProvider : Function0<Int> {
    override fun invoke(): Int {

        return AdManager.instance
            .getAdConfig()?.showInterval
            ?: 3
    }

}
