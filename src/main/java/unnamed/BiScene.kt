package unnamed

/** What the user did with a wallpaper, for the [BiEvent]s. */
object BiScene {
    fun download(): String = "download"

    fun setWallpaper(): String = "set_wallpaper"

    fun like(): String = "like"
}
