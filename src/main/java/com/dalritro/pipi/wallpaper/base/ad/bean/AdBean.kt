package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

/**
 * 广告开关：adOpenState 1 开，0 关
 */
@Keep
data class AdBean(var adOpenState: Int = 1)
