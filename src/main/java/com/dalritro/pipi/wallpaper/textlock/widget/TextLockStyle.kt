package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 九宫格样式，code 对应 plv_textLockStyle 属性值
 */
enum class TextLockStyle(val code: Int) {
    NORMAL(0),
    RESET(1)
}
