package unnamed

/** A wallpaper was set. */
class WallpaperSetEvent
