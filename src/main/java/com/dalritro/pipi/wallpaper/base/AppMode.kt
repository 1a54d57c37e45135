package com.dalritro.pipi.wallpaper.base

/**
 * 变现模式：IAA 广告变现，IAP 付费变现
 */
enum class AppMode { IAA, IAP }
