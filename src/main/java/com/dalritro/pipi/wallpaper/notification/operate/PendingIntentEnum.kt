/*
 * Ids for the tap types of the buttons on the operations notification.
 */
package com.dalritro.pipi.wallpaper.notification.operate

/**
 * 运营通知栏各按钮的点击类型
 */
enum class PendingIntentEnum(val id: Int) {
    SwitchPreview(1),
    Sound(2),
    TimeSwitchPreview(3),
    LayoutBackground(4)
}
