package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 桌面语音插件列表页 实体类
 * voiceId String 语音id
 * voiceName; String 昵称
 * voiceDesc; String 简介
 * voiceUrl; String 语音URL
 * iconUrl; String 头像URL
 * timeout; String 过期时间
 * localVoice Boolean 是否为本地录制语音
 */
@Keep
class DesktopAudioBean(
        val voiceId: String? = "",
        val voiceName: String? = "",
        val voiceDesc: String? = "",
        val voiceUrl: String? = "",
        val iconUrl: String? = "",
        val timeout: String? = "",
        var localVoicePath: String="",
        var localIconPath: String="",
        val localVoice: Boolean=false
       )
