/*
 * Each style bundles a widget code, an animation resource name, a preview drawable and a record
 * name; both current styles use avatar drawables as previews.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import com.dalritro.pipi.wallpaper.R

/**
 * 耳机弹窗的样式: 服务端组件 code, 动画资源名, 预览图, 埋点名称
 */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String, val resId: Int, val recordName: String) {
    Xiao("Airpods_Xiao", "xiao", R.drawable.avatar_1, "xiao"),
    Taikongren("Airpods_Taikongren", "taikongren", R.drawable.avatar_2, "taikongren")
}
