/*
 * Holds one desktop pet: its name, preview image, VIP flag and one lottie animation address for
 * each of the four directions, plus the id and VIP value used through BaseBean.
 */
package com.dalritro.pipi.wallpaper.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * 桌面宠物：名称、预览图和四个方向的 lottie 动画地址
 */
@Keep
class PetBean : BaseBean() {
    var id: Int = 0
    var wallpaperName: String? = null
    var previewImage: String? = null
    var vipFeatures: Int = 0
    var upAnimUrl: String? = null
    var downAnimUrl: String? = null
    var leftAnimUrl: String? = null
    var rightAnimUrl: String? = null

    /**
     * Picks the animation address for a direction; the result is null if that direction's address
     * was never filled in.
     */
    fun getAnimUrl(anim: PetAnimLottie): String? = when (anim) {
        PetAnimLottie.UP_ANIM -> upAnimUrl
        PetAnimLottie.DOWN_ANIM -> downAnimUrl
        PetAnimLottie.LEFT_ANIM -> leftAnimUrl
        PetAnimLottie.RIGHT_ANIM -> rightAnimUrl
    }

    /**
     * The numeric id as text, e.g. 12 becomes "12".
     */
    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = vipFeatures
}
