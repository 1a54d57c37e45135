/*
 * View callbacks; onPageChanged has an empty default, so implementers may skip it.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Today's recommended wallpapers. */
interface DayRecommendView : BaseView {
    fun showWallPapers(list: ArrayList<WallPaperBean>)

    fun onPageChanged(position: Int) {}
}
