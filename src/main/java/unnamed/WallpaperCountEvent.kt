package unnamed

/** How many wallpapers the multiclass wallpaper's list holds now. */
class WallpaperCountEvent(val count: Int)
