/*
 * Lists photo-widget frames; the small, medium and large drawable ids fall back to the preview
 * image, so Simple uses picture_border for every size.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 照片组件的相框: 名称, 埋点名称, 预览图, 小、中、大尺寸组件用的相框图
 */
enum class PictureBorderEnum(
    val borderName: String,
    val recordName: String,
    val previewResId: Int,
    val smallResId: Int = previewResId,
    val mediumResId: Int = previewResId,
    val largeResId: Int = previewResId
) {
    Simple("border_simple", "simple", R.drawable.picture_border)
}
