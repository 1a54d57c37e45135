/*
 * Each function forwards directly to the matching ReportAction call.
 */
package unnamed

/** 壁纸操作上报的操作 */
object TokenValueCodes {
    fun preview(): String = ReportAction.previewAction()

    fun setWallpaper(): String = ReportAction.setWallpaperAction()
}
