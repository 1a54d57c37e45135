package unnamed

/** The video wallpaper's settings changed (its sound was switched). */
class DynamicWallpaperEvent
