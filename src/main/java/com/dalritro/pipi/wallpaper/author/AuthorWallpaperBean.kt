package com.dalritro.pipi.wallpaper.author

import androidx.annotation.Keep

/** How many video and picture wallpapers an author has. */
@Keep
class AuthorWallpaperBean {
    var dynamicCount: Int = 0
    var staticCount: Int = 0
}
