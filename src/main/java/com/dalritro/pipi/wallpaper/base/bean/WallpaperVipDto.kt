/*
 * The user's VIP entries; each pairs a VIP type number with an expiry date string.
 */
package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/** 用户的会员信息：各类会员及其到期日 */
@Keep
class WallpaperVipDto {
    var wallpaperVipList: ArrayList<WallpaperVip>? = null

    @Keep
    class WallpaperVip {
        var vipType: Int = 0
        var vipDate: String? = ""
    }
}
