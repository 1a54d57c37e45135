package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/** A page of day recommendations. */
@Keep
class DayRecommendListBean {
    var list: ArrayList<DayRecommendDetailsBean>? = null
}
