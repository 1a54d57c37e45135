package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 多彩照片编辑
 */
@Keep
data class MultiPhotoListBean(
    val photos: ArrayList<MultiPhotoBean> = ArrayList(),
    val maxNum: Int = 10
)
