/*
 * Tutorial videos for each phone brand. Each url is rebuilt on every read from the current base
 * URL plus the fixed relative path, so a change of base shows up at once.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.WallpaperApiConfig

/**
 * 教程视频：各机型开启装饰权限的教程
 */
enum class CourseType(private val path: String) {
    PERMISSION_FOR_DECORATE_OPPO("course/permission_for_decorate_oppo.mp4"),
    PERMISSION_FOR_DECORATE_VIVO("course/permission_for_decorate_vivo.mp4"),
    PERMISSION_FOR_DECORATE_HW("course/permission_for_decorate_hw.mp4"),
    PERMISSION_FOR_DECORATE_HONOR("course/permission_for_decorate_honor.mp4"),
    PERMISSION_FOR_DECORATE_XM("course/permission_for_decorate_xm.mp4");

    val url: String
        get() = WallpaperApiConfig.getBaseUrl() + path
}
