/*
 * Holds one experiment id and its mark number, with defaults when absent.
 */
package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep

/** 一个实验的分组结果 */
@Keep
class CodeBean {
    var experimentId: String = ""
    var markNum: Int = 0
}
