package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A list of wallpapers (the 4K list, the mine lists). */
interface WallPaperListView : BaseView {
    fun onDataLoaded(list: ArrayList<WallPaperBean>)
}
