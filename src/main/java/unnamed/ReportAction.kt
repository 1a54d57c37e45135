/*
 * Supplies the two wallpaper report action strings, each read from a StringToken.
 */
package unnamed

/** 上报的操作 */
object ReportAction {
    fun previewAction(): String = StringToken.createFirst().value

    fun setWallpaperAction(): String = StringToken.createSecond().value
}
