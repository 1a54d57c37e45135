/*
 * Extends BaseView with a callback that receives a loaded wallpaper list.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

interface WallPaperListCallback2 : BaseView {
    fun onWallPapersLoaded(wallPapers: ArrayList<WallPaperBean>)
}
