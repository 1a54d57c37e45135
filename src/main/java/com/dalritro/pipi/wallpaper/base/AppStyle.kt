package com.dalritro.pipi.wallpaper.base

/**
 * 应用风格：自然模式或非自然模式
 */
enum class AppStyle { NATURAL_MODE, NO_NATURAL_MODE }
