package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.base.custom.GuideSetMultiWallpaperDialog

/** The multi-wallpaper page's course: the guide that shows how a wallpaper set is made. */
object CourseHelper {
    fun showCourse(context: Context) {
        GuideSetMultiWallpaperDialog.show(context) {}
    }
}
