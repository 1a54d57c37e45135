/*
 * Message codes for the launch sequence, numbered 1 to 9 in the order of their declaration.
 */
package com.dalritro.pipi.wallpaper.launcher

/**
 * 启动页依次处理的消息：初始化、各项配置请求，最后决定去向。
 */
enum class LaunchMessage(val code: Int) {
    INIT(1),
    REQUEST_AB_CODE(2),
    REQUEST_MAIN_TAB(3),
    REQUEST_AD_SWITCH(4),
    REQUEST_APP_CONFIG(5),
    REQUEST_PLATFORM_INFO(6),
    REQUEST_USER_INFO(7),
    REQUEST_VIDEO_RINGTONE_INFO(8),
    EXECUTE_AD_AND_GO(9)
}
