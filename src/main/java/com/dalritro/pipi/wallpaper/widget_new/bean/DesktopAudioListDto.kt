package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 已选列表的解析
 */
@Keep
data class DesktopAudioListDto(val voiceList: List<DesktopAudioBean>? = emptyList())
