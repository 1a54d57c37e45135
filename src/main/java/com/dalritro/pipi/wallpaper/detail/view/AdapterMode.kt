package com.dalritro.pipi.wallpaper.detail.view

/** What a detail page sets: wallpapers (COMMON), decorations, or text lock backgrounds. */
enum class AdapterMode {
    COMMON,
    DECORATE,
    TEXT_LOCK
}
