package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A page of the user's wallpapers. */
interface WallPaperLoadView : BaseView {
    fun showWallPapers(list: ArrayList<WallPaperBean>)
}
