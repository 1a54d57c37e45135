package unnamed

/** Asks the multiclass wallpaper page to save and apply its list when [isFlag] is set. */
class SetWallpaperEvent(val isFlag: Boolean)
