package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One day of the day recommendations; type 1 is the current day. */
@Keep
class DayRecommendDetailsBean : MultiItemEntity {
    var type: Int = 0
    var yyyyStr: String? = ""
    var mmStr: String? = ""
    var ddStr: String? = ""
    var tagDes: String? = ""
    var wallpaperList: ArrayList<WallPaperBean>? = ArrayList()

    override val itemType: Int
        get() = type
}
