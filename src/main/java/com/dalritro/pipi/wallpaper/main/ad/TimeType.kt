/*
 * Storage keys for the home interstitial timing, each typeName equal to its constant's name.
 */
package com.dalritro.pipi.wallpaper.main.ad

/**
 * 首页插屏计时的存储键：当天活跃时长、上次广告展示时间。
 */
enum class TimeType(val typeName: String) {
    todayTime("todayTime"),
    adStartTime("adStartTime")
}
