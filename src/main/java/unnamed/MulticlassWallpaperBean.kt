package unnamed

/** The multiclass (playlist) wallpaper's list and position, kept as [WallPaperState]. */
typealias MulticlassWallpaperBean = WallPaperState
