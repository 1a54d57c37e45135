/*
 * Content kinds; each code is the category number the server uses.
 */
package com.dalritro.pipi.wallpaper.base.bean

/**
 * 内容类别；code 为服务端与解锁记录使用的类别编码
 */
enum class BeanType(val code: Int) {
    NONE(0),
    WALLPAPER_STATIC(1),
    WALLPAPER_DYNAMIC(2),
    THEME(3)
}
