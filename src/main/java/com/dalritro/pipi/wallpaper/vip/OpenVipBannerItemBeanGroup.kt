/*
 * Holds a list of entries for the membership sign-up ticker.
 */
package com.dalritro.pipi.wallpaper.vip

import androidx.annotation.Keep

/**
 * 开通会员播报的一组条目
 */
@Keep
class OpenVipBannerItemBeanGroup {
    var lamps: ArrayList<OpenVipBannerItemBean>? = null
}
