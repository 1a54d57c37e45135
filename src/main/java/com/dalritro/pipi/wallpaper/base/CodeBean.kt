package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep

/**
 * AB 实验分组结果：实验编号与命中的分组
 */
@Keep
data class CodeBean(val experimentId: Int = 0, val markNum: Int = -1)
