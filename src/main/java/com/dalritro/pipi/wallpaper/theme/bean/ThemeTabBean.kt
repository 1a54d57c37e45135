package com.dalritro.pipi.wallpaper.theme.bean

import androidx.annotation.Keep

/**
 * 主题分类页签：名称与分类编码
 */
@Keep
data class ThemeTabBean(var name: String? = null, var code: String? = null)
