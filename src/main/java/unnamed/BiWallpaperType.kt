package unnamed

/** The kind of wallpaper a [BiEvent] is about. */
object BiWallpaperType {
    fun dynamicType(): String = "dynamic"

    fun staticType(): String = "static"
}
