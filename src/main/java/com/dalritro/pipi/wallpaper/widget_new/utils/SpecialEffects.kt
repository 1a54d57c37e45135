/*
 * Maps each strike effect's name string to the drawable id shown for it.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 木鱼敲击特效: 名称, 特效图
 */
enum class SpecialEffects(val effectName: String, val resId: Int) {
    Cold("cold", R.drawable.effect_cold),
    Heart("heart", R.drawable.effect_heart)
}
