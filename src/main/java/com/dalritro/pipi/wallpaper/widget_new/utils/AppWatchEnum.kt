/*
 * Two watch dials, each pairing a stored name string with its drawable resource.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 手表风格组件的表盘
 */
enum class AppWatchEnum(val resName: String, val resId: Int) {
    Default("watch_dial_default", R.drawable.watch_dial_1),
    Second("watch_dial_2", R.drawable.watch_dial_2)
}
