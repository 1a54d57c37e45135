package com.dalritro.pipi.wallpaper.base.expand

import android.content.Context
import androidx.annotation.DimenRes

// 尺寸资源的像素值
fun Context.getDimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
