/*
 * Maps each strike sound's display label to its raw audio resource id.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 木鱼的敲击声
 */
enum class WoodenFishSound(val soundName: String, val resId: Int) {
    Crisp("清脆", R.raw.wooden_fish_crisp),
    Deep("低沉", R.raw.wooden_fish_deep)
}
