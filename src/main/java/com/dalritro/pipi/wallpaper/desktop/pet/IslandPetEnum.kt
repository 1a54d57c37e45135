/*
 * Each pet ties a numeric id to its widget code, its drawable and the path of its Lottie JSON
 * under assets.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import com.dalritro.pipi.wallpaper.R

/**
 * 灵动岛上的宠物：小组件编码、图标和 lottie 动画（assets 中）
 */
enum class IslandPetEnum(
    val petId: Int,
    val widgetCode: String,
    val petIconId: Int,
    val lottieFileName: String,
    val lottieImageAssets: String
) {
    /**
     * Null stands for no pet: id 0, icon 0, and empty code and paths.
     */
    Null(0, "", 0, "", ""),
    CAT(1, "island_pet_cat", R.drawable.island_pet_cat, "island_pet/cat.json", ""),
    DOG(2, "island_pet_dog", R.drawable.island_pet_dog, "island_pet/dog.json", ""),
    RABBIT(3, "island_pet_rabbit", R.drawable.island_pet_rabbit, "island_pet/rabbit.json", "")
}
