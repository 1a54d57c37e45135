/*
 * Holds the two styles the desktop island can be shown in.
 */
package com.dalritro.pipi.wallpaper.desktop.enum_class

/**
 * 灵动岛显示样式：日期或充电
 */
enum class DesktopIslandType {
    DATE,
    CHARGE
}
