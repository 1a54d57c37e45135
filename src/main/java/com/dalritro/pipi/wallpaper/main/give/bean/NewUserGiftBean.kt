package com.dalritro.pipi.wallpaper.main.give.bean

import androidx.annotation.Keep

/**
 * 新人礼包任务进度：需要完成数、已完成数、任务状态（2 为已完成）
 */
@Keep
data class NewUserGiftBean(
    var needNum: Int = 0,
    var completeNum: Int = 0,
    var taskStatus: Int = 0
)
