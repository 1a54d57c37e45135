/*
 * Drives a Lottie badge on a list item from its bean's effect code.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/**
 * 列表项的动效角标：壁纸带动效编码时播放对应的 lottie 动画（assets/effect/编码.json），否则隐藏
 */
object ListShowEffectHelper {

    fun showEffect(view: LottieAnimationView?, bean: BaseBean) {
        view ?: return
        val code = bean.effectCode
        // A null or empty code stops any running animation before hiding the view.
        if (code.isNullOrEmpty()) {
            view.cancelAnimation()
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // A missing or bad asset hides the view instead of leaving an empty badge.
        view.setFailureListener { view.visibility = View.GONE }
        view.setAnimation("effect/$code.json")
        view.playAnimation()
    }
}
