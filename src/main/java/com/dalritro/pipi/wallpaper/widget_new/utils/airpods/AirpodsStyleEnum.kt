package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

/**
 * 耳机弹窗的样式: 服务端组件 code, 动画资源名
 */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String) {
    Xiao("Airpods_Xiao", "xiao"),
    Taikongren("Airpods_Taikongren", "taikongren")
}
